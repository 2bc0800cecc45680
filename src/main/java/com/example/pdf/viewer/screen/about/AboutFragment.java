/*
 * Builds the About screen. It inflates a view binding, fills in the app icon, the app name and a
 * formatted version line, and sends taps on six buttons through one click handler. The handlers go
 * back, open the store page, show the rating dialog, share the app or open the policy page. The
 * binding exists only between onCreateView and onDestroyView. Clicks reach onClick only after
 * initViews has set the listeners during onViewCreated. Handlers that need a context take it from
 * requireContext or requireActivity, so they assume the fragment is attached.
 */
package com.example.pdf.viewer.screen.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.FragmentKt;

import app.binding.AppUtilsKt;
import app.dialog2.AppUtils;

import com.example.pdf.viewer.databinding.FragmentAboutBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.spdfreader.pdfviewer.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Non-null only from onCreateView to onDestroyView, so the fragment does not keep the view
     * hierarchy after the view is destroyed.
     */
    private FragmentAboutBinding _binding;

    /**
     * Fails fast through checkNotNull when called outside that window, for example from a callback
     * that fires after onDestroyView.
     */
    private final FragmentAboutBinding getBinding() {
        FragmentAboutBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        this._binding = FragmentAboutBinding.inflate(inflater, container, false);
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view; from here until the next onCreateView, getBinding throws.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@Nullable View view, Bundle savedInstanceState) {
        // Throws at once when view is null, even though the parameter is annotated nullable.
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        // Listeners are set first, then the static content; both read the binding created in
        // onCreateView.
        this.initViews();
        this.initData();
    }

    private final void initViews() {
        FragmentAboutBinding binding = this.getBinding();
        // This fragment is the single listener for all six buttons, and onClick tells them apart
        // by view id.
        AppUtilsKt.setClickListeners(this, binding.backBtn, binding.updateBtn, binding.recommendBtn, binding.btnLike,
                binding.btnPrivacy, binding.btnOpenSource);
    }

    @Override
    public void onClick(@Nullable View view) {
        FragmentAboutBinding binding = this.getBinding();
        // A null view gives a null id, which matches no button and falls through to the final
        // return.
        Integer clickedId = view != null ? Integer.valueOf(view.getId()) : null;
        // Ids are compared in the order back, update, recommend, like, privacy, open source. The
        // first match runs its handler and returns, and an id that matches none does nothing.
        int viewId = binding.backBtn.getId();
        if (clickedId == null || clickedId != viewId) {
            viewId = binding.updateBtn.getId();
            if (clickedId == null || clickedId != viewId) {
                viewId = binding.recommendBtn.getId();
                if (clickedId == null || clickedId != viewId) {
                    viewId = binding.btnLike.getId();
                    if (clickedId == null || clickedId != viewId) {
                        viewId = binding.btnPrivacy.getId();
                        if (clickedId == null || clickedId != viewId) {
                            viewId = binding.btnOpenSource.getId();
                            if (clickedId == null || clickedId != viewId) {
                                return;
                            }

                            this.onOpenSourceClicked();
                            return;
                        }
                        this.pnPrivacyClicked();
                        return;
                    }

                    this.onLikeClicked();
                    return;
                }

                this.onRecommendClicked();
                return;
            }

            this.onUpdateClicked();
            return;
        }

        this.onBackClicked();
    }

    private final void onBackClicked() {
        // Pops the navigation back stack, returning to whichever destination opened this screen.
        FragmentKt.findNavController(this).popBackStack();
    }

    private final void onOpenSourceClicked() {
    }

    private final void pnPrivacyClicked() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Hands the fixed privacy policy address to the shared URL helper.
        AppUtilsKt.openUrl(context, "http://policy.example/privacy_policy.html");
    }

    private final void onLikeClicked() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppUtils.showRateDialog(context, null, 1);
    }

    private final void onRecommendClicked() {
        // The share text is the store details URI for this app's package, a newline, then the
        // localized app name. For package p and name N, it reads the URI ending in id=p, with N on
        // the next line.
        StringBuilder sb = new StringBuilder();
        sb.append("market://details?id=");
        sb.append(this.requireActivity().getApplicationContext().getPackageName());
        String appName = this.getString(R.string.app_name);
        sb.append('\n');
        sb.append(appName);
        String content = sb.toString();
        Intrinsics.checkNotNullExpressionValue(content, "content.toString()");
        this.recommendContent(content);
    }

    private final void initData() {
        FragmentAboutBinding binding = this.getBinding();
        binding.appIcon.setImageResource(R.drawable.ic_launcher_foreground);
        binding.appNameTxt.setText(this.getString(R.string.app_name));
        TextView versionTxt = binding.versionTxt;
        // The version resource is used as a format string with one argument. String.format ignores
        // surplus arguments, so a resource without a placeholder would be shown unchanged.
        String version = this.getString(R.string.version);
        Intrinsics.checkNotNullExpressionValue(version, "getString(R.string.version)");
        // The displayed version comes from this literal, not from the package info, so changing
        // what the screen shows means changing this value.
        Object[] args = new Object[]{"0.0.4"};
        version = String.format(version, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(version, "format(format, *args)");
        versionTxt.setText(version);
    }

    private final void onUpdateClicked() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppUtilsKt.openAppInStore(context);
    }

    private final void recommendContent(String content) {
        // ACTION_SEND is started directly with no chooser wrapper, so the system resolves which
        // app receives it.
        Intent intent = new Intent();
        // Plain text under the standard extra, so any sharing app can take it.
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        this.startActivity(intent);
    }
}
