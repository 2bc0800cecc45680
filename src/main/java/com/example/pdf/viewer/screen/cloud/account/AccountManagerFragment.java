/*
 * Screen that lists the signed-in accounts of one cloud provider. The provider's enum name comes
 * from the navigation arguments. The view model is built lazily through AccountManagerFactory, and
 * its accounts and empty-state LiveData drive the adapter and the visibility of the empty and ad
 * views. Adapter callbacks come back through CloudFileActions: open navigates to the browser
 * screen, and remove asks for confirmation before a coroutine removes the account. Clicks on the
 * add controls start a login coroutine. The binding exists only between onCreateView and
 * onDestroyView, so every view access must fall inside that window.
 */
package com.example.pdf.viewer.screen.cloud.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;
import ads.AdUnitIds;

import browser.BrowserFragmentArgs;

import cloud.melberio.CloudAccount;

import app.cloud2.CloudProvider;

import com.example.pdf.viewer.databinding.FragmentAccountManagerBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.example.pdf.viewer.screen.cloud.account.adapter.AccountManagerAdapter;
import com.spdfreader.pdfviewer.R;

import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dialog2.ConfirmRemoveDialog;

import app.files.WebViewUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.listener.CloudFileActions;

import app.binding.AppUtilsKt;
import app.binding.WindowInsetsBindings;

public final class AccountManagerFragment extends BaseFragment implements View.OnClickListener, CloudFileActions {
    private FragmentAccountManagerBinding _binding;
    /**
     * Reads the navigation arguments on first access. ArgumentsProvider throws
     * IllegalStateException if the fragment has no arguments Bundle.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AccountManagerFragmentArgs.class), new ArgumentsProvider(this));
    private final Lazy viewModelLazy;
    private final Lazy adapterListLazy;

    // Title and message resources of the remove dialog: 0 = Google Drive, 1 = OneDrive, otherwise Dropbox
    private final Pair<Integer, Integer> getTextForDialog(CloudProvider provider) {
        int ordinal = provider.ordinal();
        Pair<Integer, Integer> texts;
        if (ordinal != 0) {
            if (ordinal != 1) {
                texts = new Pair<>(R.string.remove_dropbox_account, R.string.you_will_no_longer_have_access_to_files_from_this_dropbox_account);
            } else {
                texts = new Pair<>(R.string.remove_one_drive_account, R.string.you_will_no_longer_have_access_to_files_from_this_one_drive_account);
            }
        } else {
            texts = new Pair<>(R.string.remove_google_drive_account, R.string.you_will_no_longer_have_access_to_files_from_this_google_drive_account);
        }

        return texts;
    }

    /**
     * Opens the browser screen for the account's email and provider name, with empty strings as id
     * and path. navigateSafeWith receives the fragment's NavController along with the args.
     */
    final void navigateToBrowserFragment(CloudAccount account) {
        String email = account.email;
        String cloud = account.cloud.name();
        String id = "";
        String path = "";
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(path, "path");
        BrowserFragmentArgs args = (new BrowserFragmentArgs(email, cloud, id, path));
        AppUtilsKt.navigateSafeWith(FragmentKt.findNavController(this), args);
    }

    /**
     * Toggles the two layouts as opposites. With empty true, the no-account text, the add-new
     * button and the native ad card are shown, while the toolbar add icon and the banner container
     * are hidden. With false it is the reverse. Each call also requests an ad into whichever
     * container is now visible, so every emission of the empty flag loads a native or banner ad
     * again.
     */
    private final void setViewEmpty(boolean empty) {
        FragmentAccountManagerBinding binding = getBinding();
        AppCompatImageView addAccount = binding.addAccount;
        Intrinsics.checkNotNullExpressionValue(addAccount, "addAccount");
        WindowInsetsBindings.setVisibleIf(addAccount,  !empty);
        AppCompatTextView noAccountText = binding.noAccountText;
        Intrinsics.checkNotNullExpressionValue(noAccountText, "noAccountText");
        WindowInsetsBindings.setVisibleIf(noAccountText, empty);
        AppCompatTextView addNewAccountBtn =  binding.addNewAccountBtn;
        Intrinsics.checkNotNullExpressionValue(addNewAccountBtn, "addNewAccountBtn");
        WindowInsetsBindings.setVisibleIf(addNewAccountBtn, empty);
        CardView nativeEmpty = binding.nativeEmpty;
        Intrinsics.checkNotNullExpressionValue(nativeEmpty, "nativeEmpty");
        WindowInsetsBindings.setVisibleIf(nativeEmpty, empty);
        FrameLayout bannerContainer = getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerContainer");
        WindowInsetsBindings.setVisibleIf(bannerContainer, !empty);
        if (empty) {
            CardView nativeAdView = binding.nativeEmpty;
            Intrinsics.checkNotNullExpressionValue(nativeAdView, "nativeEmpty");
            Intrinsics.checkNotNullParameter(nativeAdView, "<this>");
            AdHelper.showNativeAd(nativeAdView, AdUnitIds.get("sample_pdf_native_cloud_acc_empty_ad_unit"));
        } else {
            bannerContainer = getBinding().bannerContainer;
            Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerContainer");
            Intrinsics.checkNotNullParameter(bannerContainer, "<this>");
            AdHelper.showBannerAd(bannerContainer, AdUnitIds.get("sample_pdf_banner_cloud_melberio_ad_unit"));
        }
    }

    /**
     * The dialog texts come from the screen's argument provider, not from auth.cloud. The removal
     * coroutine runs only if the user confirms, in the fragment's lifecycle scope, so it is
     * cancelled when the fragment is destroyed.
     */
    @Override
    public void remove(CloudAccount auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        Pair<Integer, Integer> textForDialog = getTextForDialog(CloudProvider.valueOf(this.getArgs().getCloud()));
        int text = ((Number)textForDialog.getFirst()).intValue();
        int mgs = ((Number)textForDialog.getSecond()).intValue();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final class RemoveConfirmListener extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(AccountManagerFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RemoveAccountCoroutineKt.removeAccountCoroutine(AccountManagerFragment.this, auth, continuation));
               return Unit.INSTANCE;
            }

            RemoveConfirmListener() {
                super(0);
            }
        }

        RemoveConfirmListener listener = new RemoveConfirmListener();
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // onConfirm is set after construction and before show(), so the listener is in place
        // before the user can press confirm.
        ConfirmRemoveDialog dialog = (new ConfirmRemoveDialog(context, text, mgs));
        Intrinsics.checkNotNullParameter(listener, "listener");
        dialog.onConfirm = listener;
        dialog.show();
    }

    /**
     * Both lazies are only set up here. Neither the view model nor the adapter exists until first
     * use, after the fragment is attached.
     */
    public AccountManagerFragment() {

        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Runs on the first getViewModel call and reads the arguments at that point. A
                // cloud string that is not a CloudProvider constant makes valueOf throw
                // IllegalArgumentException.
                return new AccountManagerFactory(AccountManagerFragment.this.getCloudManager(), CloudProvider.valueOf(AccountManagerFragment.this.getArgs().getCloud()));
            }

            ViewModelFactoryProvider() {
                super(0);
            }
        }

        Function0 viewModelFactoryProducer = (Function0) (new ViewModelFactoryProvider());
        Function0 ownerProducer = new FragmentProvider(this);
        // FragmentProvider returns this fragment, so the view model is kept in the fragment's own
        // ViewModelStore. It survives configuration changes but is not shared with other
        // fragments.
        Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountManagerViewModel.class), new ViewModelStoreProvider(ownerProducer), viewModelFactoryProducer);
        this.viewModelLazy = viewModel;
        final class AdapterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The fragment is passed as the adapter's CloudFileActions, so item actions reach
                // open and remove below.
                return new AccountManagerAdapter(AccountManagerFragment.this);
            }

            AdapterProvider() {
                super(0);
            }
        }

        Function0 adapterProducer = (Function0) (new AdapterProvider());
        // LazyKt.lazy builds one adapter on first access and keeps it. The RecyclerView gets the
        // same instance each time the view is recreated.
        Lazy adapterList = LazyKt.lazy(adapterProducer);
        this.adapterListLazy = adapterList;
    }

    private final AccountManagerAdapter getAdapterList() {
        return (AccountManagerAdapter)adapterListLazy.getValue();
    }

    final AccountManagerFragmentArgs getArgs() {
        return (AccountManagerFragmentArgs)argsLazy.getValue();
    }

    /**
     * checkNotNull throws if called before onCreateView or after onDestroyView, when _binding is
     * null.
     */
    private final FragmentAccountManagerBinding getBinding() {
        FragmentAccountManagerBinding binding = _binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final AccountManagerViewModel getViewModel() {
        return (AccountManagerViewModel)viewModelLazy.getValue();
    }

    private final void initOnClick() {
        getBinding().addAccount.setOnClickListener(this);
        getBinding().back.setOnClickListener(this);
        getBinding().addNewAccountBtn.setOnClickListener(this);
    }


    private final void initRecyclerView() {
        RecyclerView list = getBinding().list;
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // which lets it skip a full layout pass on updates.
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        list.setAdapter(getAdapterList());
    }

    private final void initView() {
        getBinding().cloudNameTitle.setText(WebViewUtils.cloudName(CloudProvider.valueOf(this.getArgs().getCloud())));
    }

    /**
     * The login coroutine is launched only when runWhenConnected invokes the action. The root view
     * is passed along with the context.
     */
    private final void login() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        final class LoginAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(AccountManagerFragment.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginCoroutineKt.loginCoroutine(AccountManagerFragment.this, continuation));
                return Unit.INSTANCE;
            }

            LoginAction() {
                super(0);
            }
        }
        AppUtilsKt.runWhenConnected(context, view, new LoginAction());
    }

    private final void observerData() {
        AccountManagerViewModel viewModel = this.getViewModel();
        // Both observers use the view lifecycle owner, so they stop before onDestroyView clears
        // the binding. A recreated view gets fresh observers and is not left with duplicates.
        viewModel.getAccounts().observe(this.getViewLifecycleOwner(), accounts -> onAccountsChanged(this, accounts));
        viewModel.getEmpty().observe(this.getViewLifecycleOwner(), isEmpty -> observerData$applyEmptyState(this, isEmpty));
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in turn. The addAccount id skips the block and reaches login. The back
        // id navigates up and returns. The addNewAccountBtn id falls through to login. A null view
        // or any other id returns without action.
        Integer clickedId = v == null ? null : v.getId();
        int addAccountId = getBinding().addAccount.getId();
        if (clickedId == null || clickedId.intValue() != addAccountId) {
            int backId = this.getBinding().back.getId();
            if (clickedId != null && clickedId.intValue() == backId) {
                FragmentKt.findNavController(this).navigateUp();
                return;
            }
            int addNewAccountBtnId = this.getBinding().addNewAccountBtn.getId();
            if (clickedId == null || clickedId.intValue() != addNewAccountBtnId) {
                return;
            }
        }
        this.login();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this._binding = (FragmentAccountManagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_manager, container, false);
        View rootView = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped here because the fragment can outlive its view, and a kept
        // binding would hold the destroyed view hierarchy.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observation is set up last, after the adapter is attached and the click listeners are in
        // place. The first LiveData values then reach a ready list and visible buttons.
        this.initView();
        this.initRecyclerView();
        this.initOnClick();
        this.observerData();
    }

    @Override
    public void open(CloudAccount auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.navigateToBrowserFragment(auth);
    }

    /**
     * submitList hands the list to the adapter, which updates the rows against the previous list.
     */
    public static final void onAccountsChanged(AccountManagerFragment this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAdapterList().submitList(it);
    }

    public static final void observerData$applyEmptyState(AccountManagerFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null Boolean from the empty LiveData would fail this check instead of being treated as
        // false.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.setViewEmpty(it);
    }
}
