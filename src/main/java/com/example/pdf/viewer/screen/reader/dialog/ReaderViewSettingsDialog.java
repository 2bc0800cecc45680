/*
 * Bottom-sheet dialog for the PDF reader's view settings: reading mode, fit content, full screen,
 * night mode and page color. The constructor inflates the layout, hides rows the caller marks
 * unavailable, wires row clicks and loads a native ad. Each show then copies the current values
 * from PdfViewModel into the views, and only afterwards attaches the switch listeners. Every row
 * click or switch change writes one value to the view model and closes the dialog. Dismiss
 * detaches the switch listeners again, so the next show can restore the switches without firing
 * them.
 */
package com.example.pdf.viewer.screen.reader.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.binding.AppUtilsKt;

import com.example.pdf.viewer.databinding.PdfViewSettingDialogBinding;
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel;
import com.example.pdf.viewer.ui.FullBottomSheetDialog;
import com.github.barteksc.pdfviewer.c_2;
import com.spdfreader.pdfviewer.R;

import ads.AdHelper;
import ads.AdUnitIds;

import app.binding.WindowInsetsBindings;

import kotlin.LazyKt;

import app.pdf.data.PdfUtilsKt;

import app.settings.PdfSettings;

import kotlin.Lazy;

public final class ReaderViewSettingsDialog extends FullBottomSheetDialog implements View.OnClickListener {
    /**
     * Created once in the constructor and reused across every show.
     */
    private PdfViewSettingDialogBinding binding;
    /**
     * Both flags are fixed at construction and only decide which rows initVisibleView shows.
     */
    private final boolean hasDisplayCutout;
    private final boolean isFitContentAble;
    /**
     * Resolves the yellow page color from resources on first use, then returns the cached int.
     */
    private final Lazy yellowColorDelegate;
    private final PdfViewModel viewModel;

    private final void initView() {
        int pagerColor;
        // Settings may not be loaded yet, so each value below falls back to a default when the
        // LiveData holds null. The defaults are vertical mode, page color -1 (the value the white
        // option writes) and fit content off.
        PdfSettings settings = (PdfSettings) this.viewModel.getPdfSettings().getValue();
        c_2 mode = settings == null ? null : settings.readingMode;
        if (mode == null) {
            mode = c_2.VERTICAL_ORIENTATION;
        }
        setReadingMode(mode);
        if (settings == null) {
            pagerColor = -1;
        } else {
            pagerColor = settings.pageColor;
        }
        setPagerColor(pagerColor);
        binding.fitContentSwitch.setChecked(settings == null ? false : settings.fitContent);
        // When the view model holds no night-mode value, the switch mirrors what
        // PdfUtilsKt.isNightMode reports for this context. Full screen defaults to off.
        Boolean hasNightMode = (Boolean) this.viewModel.getNightMode().getValue();
        if (hasNightMode == null) {
            Context context = getContext();
            hasNightMode = Boolean.valueOf(PdfUtilsKt.isNightMode(context));
        }
        boolean nightMode = hasNightMode.booleanValue();
        binding.nightModeSwitch.setChecked(nightMode);
        Boolean hasFullScreen = (Boolean) this.viewModel.getDisplayCutout().getValue();
        if (hasFullScreen == null) {
            hasFullScreen = Boolean.FALSE;
        }
        boolean fullScreen = hasFullScreen.booleanValue();
        binding.fullScreenSwitch.setChecked(fullScreen);
    }

    private final void initViewClick() {
        // Only these eight views route clicks to onClick; the switches themselves are handled by
        // initSwitchListener.
        View[] views = {binding.singlePageBtn, binding.verticalBtn, binding.horizontalBtn, binding.fitContentBtn, binding.fullScreenBtn, binding.nightModeBtn, binding.pageColorWhiteCheckbox, binding.pageColorYellowCheckbox};
        AppUtilsKt.setClickListeners(this, views);
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, which matches no branch, so the click only dismisses the
        // dialog.
        Integer id;
        if (v == null) {
            id = null;
        } else {
            id = v.getId();
        }
        if (id == null || id.intValue() != binding.singlePageBtn.getId()) {
            if (id == null || id.intValue() != binding.verticalBtn.getId()) {
                if (id == null || id.intValue() != binding.horizontalBtn.getId()) {
                    if (id == null || id.intValue() != binding.fitContentBtn.getId()) {
                        if (id == null || id.intValue() != binding.fullScreenBtn.getId()) {
                            if (id == null || id.intValue() != binding.nightModeBtn.getId()) {
                                if (id != null && id.intValue() == binding.pageColorWhiteCheckbox.getId()) {
                                    changePagerColor(-1);
                                } else if (id != null && id.intValue() == binding.pageColorYellowCheckbox.getId()) {
                                    changePagerColor(getYellowColor());
                                }
                            } else {
                                // A switch-row click writes the opposite of the switch's current
                                // state straight to the view model without touching the switch.
                                // The dialog closes right after, and the next show re-reads the
                                // value.
                                changeNightMode(!binding.nightModeSwitch.isChecked());
                            }
                        } else {
                            changeFullScreen(!binding.fullScreenSwitch.isChecked());
                        }
                    } else {
                        changeFitContent(!binding.fitContentSwitch.isChecked());
                    }
                } else {
                    changeOrientationHorizontal();
                }
            } else {
                changeOrientationVertical();
            }
        } else {
            singlePage();
        }
        // Every click path ends here, including ones that changed nothing, and dismiss also drops
        // the switch listeners.
        dismiss();
    }

    /**
     * Marks one of the three mode options: its image and text become selected and its check mark
     * visible, while the other two are cleared. A mode outside these three leaves all of them
     * unmarked.
     */
    private final void setReadingMode(c_2 readingMode) {
        c_2 singlePageMode = c_2.SINGLE_PAGE;
        boolean horizontalSelected = false;
        binding.singlePageImg.setSelected(readingMode == singlePageMode);
        binding.singlePageTxt.setSelected(readingMode == singlePageMode);
        AppCompatImageView singlePageCheck = binding.singlePageCheck;
        WindowInsetsBindings.setVisibleIf(singlePageCheck, readingMode == singlePageMode);
        c_2 verticalMode = c_2.VERTICAL_ORIENTATION;
        binding.verticalImg.setSelected(readingMode == verticalMode);
        binding.verticalTxt.setSelected(readingMode == verticalMode);
        AppCompatImageView verticalCheck = binding.verticalCheck;
        WindowInsetsBindings.setVisibleIf(verticalCheck, readingMode == verticalMode);
        c_2 horizontalMode = c_2.HORIZONTAL_ORIENTATION;
        binding.horizontalImg.setSelected(readingMode == horizontalMode);
        binding.horizontalTxt.setSelected(readingMode == horizontalMode);
        AppCompatImageView horizontalCheck = binding.horizontalCheck;
        if (readingMode == horizontalMode) {
            horizontalSelected = true;
        }
        WindowInsetsBindings.setVisibleIf(horizontalCheck, horizontalSelected);
    }

    /**
     * Runs once from the constructor. The fit-content row appears only when isFitContentAble is
     * true, and the full-screen row with its divider only when hasDisplayCutout is true.
     */
    private final void initVisibleView() {
        View fitContentBtn = binding.fitContentBtn;
        WindowInsetsBindings.setVisibleIf(fitContentBtn, isFitContentAble);
        AppCompatImageView fitContentImg = binding.fitContentImg;
        WindowInsetsBindings.setVisibleIf(fitContentImg, isFitContentAble);
        AppCompatTextView fitContentTxt = binding.fitContentTxt;
        WindowInsetsBindings.setVisibleIf(fitContentTxt, isFitContentAble);
        AppCompatTextView fitContentDesTxt = binding.fitContentDesTxt;
        WindowInsetsBindings.setVisibleIf(fitContentDesTxt, isFitContentAble);
        SwitchCompat fitContentSwitch = binding.fitContentSwitch;
        WindowInsetsBindings.setVisibleIf(fitContentSwitch, isFitContentAble);
        View fullScreenBtn = binding.fullScreenBtn;
        WindowInsetsBindings.setVisibleIf(fullScreenBtn, hasDisplayCutout);
        AppCompatImageView fullScreenImg = binding.fullScreenImg;
        WindowInsetsBindings.setVisibleIf(fullScreenImg, hasDisplayCutout);
        AppCompatTextView fullScreenTxt = binding.fullScreenTxt;
        WindowInsetsBindings.setVisibleIf(fullScreenTxt, hasDisplayCutout);
        AppCompatTextView fullScreenDesTxt = binding.fullScreenDesTxt;
        WindowInsetsBindings.setVisibleIf(fullScreenDesTxt, hasDisplayCutout);
        SwitchCompat fullScreenSwitch = binding.fullScreenSwitch;
        WindowInsetsBindings.setVisibleIf(fullScreenSwitch, hasDisplayCutout);
        View lineFullScreen = binding.lineFullScreen;
        WindowInsetsBindings.setVisibleIf(lineFullScreen, hasDisplayCutout);
    }

    @Override
    public void show() {
        // Values are restored before the listeners are attached. Calling setChecked on a switch
        // that already has a listener would dismiss the dialog and write the same value back to
        // the view model.
        super.show();
        initView();
        initSwitchListener();
    }

    private final void initSwitchListener() {
        binding.fitContentSwitch.setOnCheckedChangeListener((button, isChecked) -> initSwitchListener$lambda$14(this, button, isChecked));
        binding.nightModeSwitch.setOnCheckedChangeListener((button, isChecked) -> initSwitchListener$lambda$15(this, button, isChecked));
        binding.fullScreenSwitch.setOnCheckedChangeListener((button, isChecked) -> initSwitchListener$lambda$16(this, button, isChecked));
    }

    /**
     * Dismiss runs first, which removes all three switch listeners, and then the new state is
     * written.
     */
    private static final void initSwitchListener$lambda$14(ReaderViewSettingsDialog this$0, CompoundButton button, boolean isChecked) {
        this$0.dismiss();
        this$0.changeFitContent(isChecked);
    }

    private final void changeFitContent(boolean isChecked) {
        this.viewModel.setAutoFitContent(isChecked);
    }

    private static final void initSwitchListener$lambda$15(ReaderViewSettingsDialog this$0, CompoundButton button, boolean isChecked) {
        this$0.dismiss();
        this$0.changeNightMode(isChecked);
    }

    private final void changeNightMode(boolean isChecked) {
        this.viewModel.setNightMode(isChecked);
    }

    private static final void initSwitchListener$lambda$16(ReaderViewSettingsDialog this$0, CompoundButton button, boolean isChecked) {
        this$0.dismiss();
        this$0.changeFullScreen(isChecked);
    }

    private final void changeFullScreen(boolean isChecked) {
        this.viewModel.setDisplayCutout(isChecked);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs only while the dialog is showing, but the switch listeners are
        // cleared on every call.
        if (isShowing()) {
            super.dismiss();
        }
        clearSwitchListener();
    }

    private final void clearSwitchListener() {
        binding.fitContentSwitch.setOnCheckedChangeListener(null);
        binding.nightModeSwitch.setOnCheckedChangeListener(null);
        binding.fullScreenSwitch.setOnCheckedChangeListener(null);
    }

    private final void singlePage() {
        this.viewModel.setReadingMode(c_2.SINGLE_PAGE);
    }

    private final void changePagerColor(int pagerColor) {
        // The check marks update before the view model is told, so the choice shows at once even
        // though onClick closes the dialog next.
        setPagerColor(pagerColor);
        this.viewModel.setPagerColor(pagerColor);
    }

    /**
     * The yellow check mark is shown for any value other than -1, so a stored color that is
     * neither option still marks yellow. The white check mark is driven by pagerColor == -1
     * through setVisibleItem.
     */
    private final void setPagerColor(int pagerColor) {
        AppCompatImageView pageColorYellowCheckImg = binding.pageColorYellowCheckImg;
        WindowInsetsBindings.setVisibleIf(pageColorYellowCheckImg, pagerColor != -1);
        AppCompatImageView pageColorWhiteCheckImg = binding.pageColorWhiteCheckImg;
        WindowInsetsBindings.setVisibleItem(pageColorWhiteCheckImg, pagerColor == -1);
    }

    private final void changeOrientationVertical() {
        this.viewModel.setReadingMode(c_2.VERTICAL_ORIENTATION);
    }

    private final void changeOrientationHorizontal() {
        this.viewModel.setReadingMode(c_2.HORIZONTAL_ORIENTATION);
    }

    public ReaderViewSettingsDialog(Context context, PdfViewModel viewModel, boolean isFitContentAble, boolean hasDisplayCutout) {
        super(context);
        this.viewModel = viewModel;
        this.isFitContentAble = isFitContentAble;
        this.hasDisplayCutout = hasDisplayCutout;
        // Inflated without a parent, since the dialog window hosts the root through
        // setContentView.
        PdfViewSettingDialogBinding binding = PdfViewSettingDialogBinding.inflate(LayoutInflater.from(context), null, false);
        this.binding = binding;
        // The color lookup is deferred until the yellow option is first clicked.
        this.yellowColorDelegate = LazyKt.lazy(new YellowColor(context));
        setContentView(this.binding.getRoot());
        initVisibleView();
        initViewClick();
        FrameLayout nativeItem = this.binding.nativeItem;
        // Loads a native ad into nativeItem, using the ad unit id looked up under this key and the
        // native_reader_setting_item layout.
        AdHelper.loadNativeAdWithLayout(nativeItem, AdUnitIds.get("sample_pdf_native_reader_setting_ad_unit"), R.layout.native_reader_setting_item);
    }

    private final int getYellowColor() {
        // The first call runs YellowColor.invoke, and later calls reuse the stored Integer.
        return ((Number) this.yellowColorDelegate.getValue()).intValue();
    }
}
