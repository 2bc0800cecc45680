/*
 * Shows the main screen's file-source menu: a local-device entry, three cloud accounts, a system
 * picker for PDFs, a search button and a native ad slot. onClick either asks for the
 * storage-manager permission and acts once it is granted, or navigates to search or to the account
 * manager with the chosen CloudProvider name. BrowserViewModel is built lazily by
 * BrowserViewModelFactory and kept in this fragment's ViewModelStore through FragmentProvider and
 * ViewModelStoreProvider. It exposes one account flag per cloud, and the static
 * onOneDriveAvailable-style helpers turn a flag into the arrow icon on its row through changeIcon.
 * Picker results come back through onActivityResult, are resolved to a file path and opened with
 * FileOpener.
 */
package com.example.pdf.viewer.screen.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import ads.AdHelper;
import ads.AdUnitIds;

import app.binding.AppUtilsKt;
import app.binding.PdfFiles;
import app.binding.WindowInsetsBindings;
import app.cloud2.CloudProvider;
import app.dialog2.ExplainStorageManagerDialog;
import app.navigation.MainToAccountManagerDirections;
import app.observer.BrowserScreenObserver;
import app.observer.CloudScreenObserver;
import app.observer.DetailScreenObserver;
import app.pdf.view.FileOpener;

import com.example.permissions.helper.PermissionType;
import com.example.pdf.viewer.databinding.FragmentBrowserBinding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.spdfreader.pdfviewer.R;

import kotlin.ResultKt;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import permission.PermissionCallback;
import permission.PermissionRequests;

import picker.FilePickerState;

public final class BrowserFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView, cleared in onDestroyView, and read only through getBinding.
     */
    private FragmentBrowserBinding _binding;
    /**
     * Lazy holder for BrowserViewModel. The first getViewModel call builds it through the factory,
     * and later calls return the same instance from the fragment's ViewModelStore.
     */
    private final Lazy viewModelDelegate;

    public BrowserFragment() {
        // Supplies the factory that builds the view model with the cloud manager
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // getCloudManager is read when the lazy delegate asks for the factory, on first
                // view-model access, not while this constructor runs.
                return new BrowserViewModelFactory(BrowserFragment.this.getCloudManager());
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The fragment itself is the store owner, so the view model is kept for this fragment
        // rather than shared through its activity.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BrowserViewModel.class), new ViewModelStoreProvider(ownerProducer),
                factoryProducer);
    }

    /**
     * Static entry point for the storage permission callback. launchWhenResumed queues the
     * navigation so it runs only once the fragment is in the resumed state.
     */
    public static void runOnThisDevice(BrowserFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LifecycleOwnerKt.getLifecycleScope((LifecycleOwner)fragment).launchWhenResumed((Function2)(new OpenLocalBrowser(fragment, null)));
    }

    public static void runBrowseMoreFiles(BrowserFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // GET_CONTENT with the openable category and the PDF MIME type asks the system picker for
        // one PDF that can be opened as a stream.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("application/pdf");
        FilePickerState.isPickingFile = true;
        // Request code 111 is the only one onActivityResult accepts, so the two values must stay
        // equal.
        fragment.startActivityForResult(intent, 111);
    }

    /**
     * Each of these three static helpers takes a boxed account flag and swaps the arrow icon on
     * its row. The checkNotNullExpressionValue call throws on a null flag before booleanValue
     * would unbox it.
     */
    public static void onOneDriveAvailable(BrowserFragment fragment, Boolean available) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppCompatImageView imageView = fragment.getBinding().ivOneDriveArrow;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivOneDriveArrow");
        Intrinsics.checkNotNullExpressionValue(available, "isAvailable");
        fragment.changeIcon(imageView, available.booleanValue());
    }

    public static void onGoogleDriveAvailable(BrowserFragment fragment, Boolean available) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppCompatImageView imageView = fragment.getBinding().ivGgDriveArrow;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivGgDriveArrow");
        Intrinsics.checkNotNullExpressionValue(available, "isAvailable");
        fragment.changeIcon(imageView, available.booleanValue());
    }

    /**
     * The Dropbox flag is checked under the name isNotEmpty but is handled exactly like the other
     * two.
     */
    public static void onDropboxNotEmpty(BrowserFragment fragment, Boolean available) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppCompatImageView imageView = fragment.getBinding().ivDropboxArrow;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivDropboxArrow");
        Intrinsics.checkNotNullExpressionValue(available, "isNotEmpty");
        fragment.changeIcon(imageView, available.booleanValue());
    }

    /**
     * Throws outside the onCreateView to onDestroyView window. This matters for the resumed-state
     * coroutines, which read the binding later than the click that started them.
     */
    private final FragmentBrowserBinding getBinding() {
        FragmentBrowserBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Every call goes through the lazy delegate; only the first one creates the view model.
     */
    private final BrowserViewModel getViewModel() {
        return (BrowserViewModel)this.viewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false; the framework attaches the returned root.
        this._binding = FragmentBrowserBinding.inflate(inflater, container, false);
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the destroyed view is not retained; later getBinding calls throw.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The order is: hide the Dropbox row where unsupported, attach the click listeners, then
        // start observing the account flags.
        this.updateVisible();
        this.initOnClick();
        this.observeData();
        // Loads the native ad into the screen once it is resumed
        @DebugMetadata(c = "com.example.pdf.viewer.screen.browser.BrowserFragment$onViewCreated$1", f = "BrowserFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadNativeAd extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if resumed with a failure; otherwise the ad loads in this single step,
                // since the body has no suspension point.
                ResultKt.throwOnFailure(result);
                FrameLayout nativeItem = BrowserFragment.this.getBinding().nativeItem;
                Intrinsics.checkNotNullExpressionValue(nativeItem, "binding.nativeItem");
                // The ad unit is looked up by key and rendered into nativeItem with the browser
                // item layout.
                AdHelper.loadNativeAdWithLayout(nativeItem, AdUnitIds.get("sample_pdf_native_files_ad_unit"), R.layout.native_brower_item);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new LoadNativeAd(completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((LoadNativeAd)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            }

            public LoadNativeAd(Continuation completion) {
                super(2, completion);
            }
        }
        // launchWhenResumed delays the ad load until the fragment is resumed, so the binding is
        // read only at that point.
        LifecycleOwnerKt.getLifecycleScope((LifecycleOwner)this).launchWhenResumed((Function2)(new LoadNativeAd(null)));
    }

    private final void handleResult(Intent data) {
        // A result without a data URI is ignored with no message.
        Uri uri = data.getData();
        if (uri != null) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String path;
            // A null path falls back to an empty string. Any path that names no existing file
            // shows the toast and returns without opening anything.
            if ((path = PdfFiles.resolveUriPath(context, uri)) == null) {
                path = "";
            }

            if (!(new File(path)).exists()) {
                context = this.requireContext();
                CharSequence message = this.getString(R.string.can_not_load_this_file);
                // 1 is Toast.LENGTH_LONG.
                int duration = 1;
                Toast.makeText(context, message, duration).show();
                return;
            }

            // Only a path whose file exists reaches the opener.
            this.onOpenSuccess(path);
        }
    }

    private final void initOnClick() {
        // All six buttons share this fragment as listener; onClick separates them by id.
        this.getBinding().btnOnThisDevice.setOnClickListener((View.OnClickListener)this);
        this.getBinding().btnOneDrive.setOnClickListener((View.OnClickListener)this);
        this.getBinding().btnGgDrive.setOnClickListener((View.OnClickListener)this);
        this.getBinding().btnDropbox.setOnClickListener((View.OnClickListener)this);
        this.getBinding().btnBrowserMore.setOnClickListener((View.OnClickListener)this);
        this.getBinding().searchBtn.setOnClickListener((View.OnClickListener)this);
    }

    @Override
    public void onClick(@Nullable View view) {
        FragmentBrowserBinding binding = this.getBinding();
        // A null view yields a null id, which matches nothing and returns.
        Integer clickedId = view != null ? view.getId() : null;
        // Ids are checked in the order on-device, OneDrive, Google Drive, Dropbox, browse more,
        // search, and the first match wins.
        int viewId = binding.btnOnThisDevice.getId();
        if (clickedId == null || clickedId != viewId) {
            viewId = binding.btnOneDrive.getId();
            CloudProvider cloud;
            if (clickedId == null || clickedId != viewId) {
                viewId = binding.btnGgDrive.getId();
                if (clickedId == null || clickedId != viewId) {
                    viewId = binding.btnDropbox.getId();
                    if (clickedId == null || clickedId != viewId) {
                        viewId = binding.btnBrowserMore.getId();
                        if (clickedId == null || clickedId != viewId) {
                            viewId = binding.searchBtn.getId();
                            if (clickedId == null || clickedId != viewId) {
                                return;
                            }

                            // Search navigates directly, with no permission request.
                            AppUtilsKt.navigateSafe(FragmentKt.findNavController(this), R.id.action_mainFragment_to_searchFragment);
                            return;
                        }

                        this.onClickedBrowseMoreFiles();
                        return;
                    }

                    // Dropbox calls openAccountManager here; OneDrive and Google Drive set cloud
                    // and share the call after the if-else.
                    cloud = CloudProvider.DROPBOX;
                    this.openAccountManager(cloud);
                    return;
                }

                cloud = CloudProvider.DRIVE;
            } else {
                cloud = CloudProvider.ONE_DRIVE;
            }

            this.openAccountManager(cloud);
            return;
        }

        this.onClickedOnThisDevice();
    }

    private final void observeData() {
        BrowserViewModel viewModel = this.getViewModel();
        // Observation is tied to the view's lifecycle owner, matching the lifetime of the binding
        // that holds the rows these flags describe.
        viewModel.getHasOneDriveAccount().observe(this.getViewLifecycleOwner(), (Observer)(new DetailScreenObserver(this)));
        viewModel.getHasGoogleDriveAccount().observe(this.getViewLifecycleOwner(), (Observer)(new BrowserScreenObserver(this)));
        viewModel.getHasDropboxAccount().observe(this.getViewLifecycleOwner(), (Observer)(new CloudScreenObserver(this)));
    }

    private final void onClickedBrowseMoreFiles() {
        // Both storage entry points request STORAGE_MANAGER with the same explanatory dialog; only
        // the action run on grant differs.
        PermissionType permissionType = PermissionType.STORAGE_MANAGER;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ExplainStorageManagerDialog dialogOption = new ExplainStorageManagerDialog(context, null, 2);
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onGranted() {
                // Once granted, launches the system PDF picker.
                BrowserFragment.runBrowseMoreFiles(BrowserFragment.this);
            }
        };
        PermissionRequests.requestPermission(this, permissionType, dialogOption, callback);
    }

    private final void onClickedOnThisDevice() {
        PermissionType permissionType = PermissionType.STORAGE_MANAGER;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ExplainStorageManagerDialog dialogOption = new ExplainStorageManagerDialog(context, null, 2);
        // Once granted, queues navigation to the local browser until the fragment is resumed.
        PermissionCallback callback = () -> runOnThisDevice(this);
        PermissionRequests.requestPermission(this, permissionType, dialogOption, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // -1 is Activity.RESULT_OK. Cancelled picks, a missing data intent and other request codes
        // are all ignored.
        if (resultCode == -1 && data != null && requestCode == 111) {
            this.handleResult(data);
        }

    }

    private final void onOpenSuccess(String pathOpen) {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FileOpener.openFile(activity, pathOpen, 0, 2);
    }

    private final void updateVisible() {
        // The Dropbox row is shown only on API 21 and above. Below that, the button, icon, label
        // and divider are hidden together so no part of the row stays visible.
        boolean isApi21Available = Build.VERSION.SDK_INT >= 21;
        View btnDropbox = this.getBinding().btnDropbox;
        Intrinsics.checkNotNullExpressionValue(btnDropbox, "binding.btnDropbox");
        WindowInsetsBindings.setVisibleIf(btnDropbox, isApi21Available);
        AppCompatImageView dropboxIcon = this.getBinding().dropboxIcon;
        Intrinsics.checkNotNullExpressionValue(dropboxIcon, "binding.dropboxIcon");
        WindowInsetsBindings.setVisibleIf((View)dropboxIcon, isApi21Available);
        AppCompatTextView dropboxTxt = this.getBinding().dropboxTxt;
        Intrinsics.checkNotNullExpressionValue(dropboxTxt, "binding.dropboxTxt");
        WindowInsetsBindings.setVisibleIf((View)dropboxTxt, isApi21Available);
        View divider4 = this.getBinding().divider4;
        Intrinsics.checkNotNullExpressionValue(divider4, "binding.divider4");
        WindowInsetsBindings.setVisibleIf(divider4, isApi21Available);
    }

    private final void changeIcon(AppCompatImageView imageView, boolean isAvailable) {
        // A true account flag shows the next arrow; false shows the add icon.
        if (isAvailable) {
            imageView.setImageResource(R.drawable.browser_next_icon);
        } else {
            imageView.setImageResource(R.drawable.browser_add_icon);
        }

    }

    private final void openAccountManager(CloudProvider cloud) {
        // The enum name is passed as the navigation argument, so CloudProvider.DROPBOX becomes
        // "DROPBOX". Renaming a constant changes the string the account manager receives.
        String cloudName = cloud.name();
        Intrinsics.checkNotNullParameter(cloudName, "cloud");
        MainToAccountManagerDirections directions = new MainToAccountManagerDirections(cloudName);
        AppUtilsKt.navigateSafeWith(FragmentKt.findNavController(this), directions);
    }
}
