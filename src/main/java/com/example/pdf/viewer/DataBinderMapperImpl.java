/*
 * Resolves data-binding requests for this module's layouts by turning a layout resource id into a
 * binding object and back. getDataBinder translates an R.layout id into a small internal index
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding class. getLayoutId runs the reverse
 * path, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns
 * a numeric variable id into its name through InnerBrLookup. collectDependencies names two further
 * mappers that the data-binding library can consult alongside this one. All shared state is static
 * tables that are filled once in static initializers and only read afterwards.
 */
package com.example.pdf.viewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.pdf.viewer.databinding.ActivityPdfViewBindingImpl;
import com.example.pdf.viewer.databinding.FileDeletedOptionLayoutBindingImpl;
import com.example.pdf.viewer.databinding.FileTagItemBindingImpl;
import com.example.pdf.viewer.databinding.FragmentAboutBindingImpl;
import com.example.pdf.viewer.databinding.FragmentAccountManagerBindingImpl;
import com.example.pdf.viewer.databinding.FragmentAccountSelectBindingImpl;
import com.example.pdf.viewer.databinding.FragmentAddTagBindingImpl;
import com.example.pdf.viewer.databinding.FragmentBrowser2BindingImpl;
import com.example.pdf.viewer.databinding.FragmentBrowserBindingImpl;
import com.example.pdf.viewer.databinding.FragmentSelvoLinBindingImpl;
import com.example.pdf.viewer.databinding.FragmentCloudSearchBindingImpl;
import com.example.pdf.viewer.databinding.FragmentCommentResultBindingImpl;
import com.example.pdf.viewer.databinding.FragmentDetailBookmarksBindingImpl;
import com.example.pdf.viewer.databinding.FragmentDetailOutlineBindingImpl;
import com.example.pdf.viewer.databinding.FragmentDetailPdfBindingImpl;
import com.example.pdf.viewer.databinding.FragmentDetailThumbnailsBindingImpl;
import com.example.pdf.viewer.databinding.FragmentGlobalSearchBindingImpl;
import com.example.pdf.viewer.databinding.FragmentHomeBindingImpl;
import com.example.pdf.viewer.databinding.FragmentLocalBrowserBindingImpl;
import com.example.pdf.viewer.databinding.FragmentLocalSearchBindingImpl;
import com.example.pdf.viewer.databinding.FragmentMainBindingImpl;
import com.example.pdf.viewer.databinding.FragmentPdfDeletedBindingImpl;
import com.example.pdf.viewer.databinding.FragmentPdfTagBindingImpl;
import com.example.pdf.viewer.databinding.FragmentShareBindingImpl;
import com.example.pdf.viewer.databinding.FragmentShareFileBindingImpl;
import com.example.pdf.viewer.databinding.FragmentShareLocalBindingImpl;
import com.example.pdf.viewer.databinding.HomeMoreDialogBindingImpl;
import com.example.pdf.viewer.databinding.HomeSettingDialogBindingImpl;
import com.example.pdf.viewer.databinding.LocalGridItemBindingImpl;
import com.example.pdf.viewer.databinding.LocalLinearItemBindingImpl;
import com.example.pdf.viewer.databinding.LocalSortDialogBindingImpl;
import com.example.pdf.viewer.databinding.PdfViewDetailDialogBindingImpl;
import com.example.pdf.viewer.databinding.PdfViewSettingDialogBindingImpl;
import com.example.pdf.viewer.databinding.PopupSettingBindingImpl;
import com.example.pdf.viewer.databinding.ReaderCommentLayoutBindingImpl;
import com.example.pdf.viewer.databinding.ReaderCommentSelectLayoutBindingImpl;
import com.example.pdf.viewer.databinding.SharePathFragmentBindingImpl;
import com.example.pdf.viewer.databinding.SortDialogBindingImpl;
import com.spdfreader.pdfviewer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids and tags to binding objects; every lookup here returns 0 or null for anything it
 * does not know instead of throwing, except when a known layout's view carries a missing or
 * mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout indexes run from 1 to 38 without gaps or repeats. 0 is deliberately unused
   * because SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as "not one
   * of ours". Adding a layout needs four things kept in step: a new constant, a put in the static
   * block below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYPDFVIEW = 1;

  private static final int LAYOUT_FILEDELETEDOPTIONLAYOUT = 2;

  private static final int LAYOUT_FILETAGITEM = 3;

  private static final int LAYOUT_FRAGMENTABOUT = 4;

  private static final int LAYOUT_FRAGMENTACCOUNTMANAGER = 5;

  private static final int LAYOUT_FRAGMENTACCOUNTSELECT = 6;

  private static final int LAYOUT_FRAGMENTADDTAG = 7;

  private static final int LAYOUT_FRAGMENTBROWSER = 8;

  private static final int LAYOUT_FRAGMENTBROWSER2 = 9;

  private static final int LAYOUT_FRAGMENTCLOUDBROWSER = 10;

  private static final int LAYOUT_FRAGMENTCLOUDSEARCH = 11;

  private static final int LAYOUT_FRAGMENTCOMMENTRESULT = 12;

  private static final int LAYOUT_FRAGMENTDETAILBOOKMARKS = 13;

  private static final int LAYOUT_FRAGMENTDETAILOUTLINE = 14;

  private static final int LAYOUT_FRAGMENTDETAILPDF = 15;

  private static final int LAYOUT_FRAGMENTDETAILTHUMBNAILS = 16;

  private static final int LAYOUT_FRAGMENTGLOBALSEARCH = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTLOCALBROWSER = 19;

  private static final int LAYOUT_FRAGMENTLOCALSEARCH = 20;

  private static final int LAYOUT_FRAGMENTMAIN = 21;

  private static final int LAYOUT_FRAGMENTPDFDELETED = 22;

  private static final int LAYOUT_FRAGMENTPDFTAG = 23;

  private static final int LAYOUT_FRAGMENTSHARE = 24;

  private static final int LAYOUT_FRAGMENTSHAREFILE = 25;

  private static final int LAYOUT_FRAGMENTSHARELOCAL = 26;

  private static final int LAYOUT_HOMEMOREDIALOG = 27;

  private static final int LAYOUT_HOMESETTINGDIALOG = 28;

  private static final int LAYOUT_LOCALGRIDITEM = 29;

  private static final int LAYOUT_LOCALLINEARITEM = 30;

  private static final int LAYOUT_LOCALSORTDIALOG = 31;

  private static final int LAYOUT_PDFVIEWDETAILDIALOG = 32;

  private static final int LAYOUT_PDFVIEWSETTINGDIALOG = 33;

  private static final int LAYOUT_POPUPSETTING = 34;

  private static final int LAYOUT_READERCOMMENTLAYOUT = 35;

  private static final int LAYOUT_READERCOMMENTSELECTLAYOUT = 36;

  private static final int LAYOUT_SHAREPATHFRAGMENT = 37;

  private static final int LAYOUT_SORTDIALOG = 38;

  /**
   * Keys are R.layout resource ids and values are the internal indexes above. The initial capacity
   * of 38 equals the number of entries, so filling the table does not force it to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs one resource id with one internal index. For example, R.layout.fragment_home
    // is stored with value 18, which later selects the LAYOUT_FRAGMENTHOME case. Two puts with the
    // same resource id would make the later one overwrite the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_deleted_option_layout, LAYOUT_FILEDELETEDOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_tag_item, LAYOUT_FILETAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_manager, LAYOUT_FRAGMENTACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_select, LAYOUT_FRAGMENTACCOUNTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_tag, LAYOUT_FRAGMENTADDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser2, LAYOUT_FRAGMENTBROWSER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_browser, LAYOUT_FRAGMENTCLOUDBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_search, LAYOUT_FRAGMENTCLOUDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_result, LAYOUT_FRAGMENTCOMMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_bookmarks, LAYOUT_FRAGMENTDETAILBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_outline, LAYOUT_FRAGMENTDETAILOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_pdf, LAYOUT_FRAGMENTDETAILPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_thumbnails, LAYOUT_FRAGMENTDETAILTHUMBNAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_search, LAYOUT_FRAGMENTGLOBALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_browser, LAYOUT_FRAGMENTLOCALBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_search, LAYOUT_FRAGMENTLOCALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_deleted, LAYOUT_FRAGMENTPDFDELETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_tag, LAYOUT_FRAGMENTPDFTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_file, LAYOUT_FRAGMENTSHAREFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_local, LAYOUT_FRAGMENTSHARELOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_more_dialog, LAYOUT_HOMEMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_setting_dialog, LAYOUT_HOMESETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_grid_item, LAYOUT_LOCALGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_linear_item, LAYOUT_LOCALLINEARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_sort_dialog, LAYOUT_LOCALSORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_view_detail_dialog, LAYOUT_PDFVIEWDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_view_setting_dialog, LAYOUT_PDFVIEWSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_setting, LAYOUT_POPUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_comment_layout, LAYOUT_READERCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_comment_select_layout, LAYOUT_READERCOMMENTSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_path_fragment, LAYOUT_SHAREPATHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_dialog, LAYOUT_SORTDIALOG);
  }

  /**
   * Returns a fresh list on every call holding two mappers: the library's base-adapters mapper and
   * the one in com.example.pdf.cloud. The library can therefore also look up layouts and variable
   * names this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.pdf.cloud.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is first translated into an
   * internal index; 0 means the layout belongs elsewhere and the method returns null without
   * touching the view. For a known layout, the view's tag must equal that layout's "_0" tag string
   * exactly. Trace: layoutId R.layout.fragment_home gives 18, and a tag of
   * "layout/fragment_home_0" then yields a new FragmentHomeBindingImpl. Any other tag throws
   * IllegalArgumentException naming the layout and the received value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for an unknown id, and that 0 drives the null
    // return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is inspected only after the layout is known to be ours, so views of unrelated
    // layouts never trigger the "must have a tag" exception here.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by whichever case runs; a null tag stops the call with a
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 38 has its own case, so for a known layout control never falls out
      // of the switch. Each case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPDFVIEW: {
          // The string literal is on the left of equals, so a tag of any other type, such as an
          // Integer, compares false and reaches the throw instead of causing a cast failure. Only
          // the exact "_0" form is accepted; a tag like "layout/activity_pdf_view_1" is rejected.
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewBindingImpl(component, view);
          }
          // The message embeds the received tag via string concatenation, which calls its
          // toString.
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEDELETEDOPTIONLAYOUT: {
          if ("layout/file_deleted_option_layout_0".equals(tag)) {
            return new FileDeletedOptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_deleted_option_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILETAGITEM: {
          if ("layout/file_tag_item_0".equals(tag)) {
            return new FileTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMANAGER: {
          if ("layout/fragment_account_manager_0".equals(tag)) {
            return new FragmentAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSELECT: {
          if ("layout/fragment_account_select_0".equals(tag)) {
            return new FragmentAccountSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTAG: {
          if ("layout/fragment_add_tag_0".equals(tag)) {
            return new FragmentAddTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER: {
          if ("layout/fragment_browser_0".equals(tag)) {
            return new FragmentBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSER2: {
          if ("layout/fragment_browser2_0".equals(tag)) {
            return new FragmentBrowser2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browser2 is invalid. Received: " + tag);
        }
        // The fragment_cloud_browser layout is bound by FragmentSelvoLinBindingImpl, whose class
        // name does not follow the layout name. Renaming either the layout or the class means
        // updating this case by hand.
        case  LAYOUT_FRAGMENTCLOUDBROWSER: {
          if ("layout/fragment_cloud_browser_0".equals(tag)) {
            return new FragmentSelvoLinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDSEARCH: {
          if ("layout/fragment_cloud_search_0".equals(tag)) {
            return new FragmentCloudSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTRESULT: {
          if ("layout/fragment_comment_result_0".equals(tag)) {
            return new FragmentCommentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILBOOKMARKS: {
          if ("layout/fragment_detail_bookmarks_0".equals(tag)) {
            return new FragmentDetailBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILOUTLINE: {
          if ("layout/fragment_detail_outline_0".equals(tag)) {
            return new FragmentDetailOutlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_outline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILPDF: {
          if ("layout/fragment_detail_pdf_0".equals(tag)) {
            return new FragmentDetailPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILTHUMBNAILS: {
          if ("layout/fragment_detail_thumbnails_0".equals(tag)) {
            return new FragmentDetailThumbnailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_thumbnails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLOBALSEARCH: {
          if ("layout/fragment_global_search_0".equals(tag)) {
            return new FragmentGlobalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Local browsing has its own layout and binding class, separate from fragment_browser,
        // fragment_browser2 and the cloud browser. The tag must name fragment_local_browser
        // exactly.
        case  LAYOUT_FRAGMENTLOCALBROWSER: {
          if ("layout/fragment_local_browser_0".equals(tag)) {
            return new FragmentLocalBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALSEARCH: {
          if ("layout/fragment_local_search_0".equals(tag)) {
            return new FragmentLocalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFDELETED: {
          if ("layout/fragment_pdf_deleted_0".equals(tag)) {
            return new FragmentPdfDeletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_deleted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFTAG: {
          if ("layout/fragment_pdf_tag_0".equals(tag)) {
            return new FragmentPdfTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREFILE: {
          if ("layout/fragment_share_file_0".equals(tag)) {
            return new FragmentShareFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARELOCAL: {
          if ("layout/fragment_share_local_0".equals(tag)) {
            return new FragmentShareLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_local is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMOREDIALOG: {
          if ("layout/home_more_dialog_0".equals(tag)) {
            return new HomeMoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_more_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESETTINGDIALOG: {
          if ("layout/home_setting_dialog_0".equals(tag)) {
            return new HomeSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_setting_dialog is invalid. Received: " + tag);
        }
        // The grid and linear item layouts (this case and the next) are separate entries with
        // separate tags. A view inflated from one cannot be bound with the other's id; the
        // mismatch throws IllegalArgumentException.
        case  LAYOUT_LOCALGRIDITEM: {
          if ("layout/local_grid_item_0".equals(tag)) {
            return new LocalGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALLINEARITEM: {
          if ("layout/local_linear_item_0".equals(tag)) {
            return new LocalLinearItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_linear_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSORTDIALOG: {
          if ("layout/local_sort_dialog_0".equals(tag)) {
            return new LocalSortDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_sort_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFVIEWDETAILDIALOG: {
          if ("layout/pdf_view_detail_dialog_0".equals(tag)) {
            return new PdfViewDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_view_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFVIEWSETTINGDIALOG: {
          if ("layout/pdf_view_setting_dialog_0".equals(tag)) {
            return new PdfViewSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_view_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSETTING: {
          if ("layout/popup_setting_0".equals(tag)) {
            return new PopupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_READERCOMMENTLAYOUT: {
          if ("layout/reader_comment_layout_0".equals(tag)) {
            return new ReaderCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_READERCOMMENTSELECTLAYOUT: {
          if ("layout/reader_comment_select_layout_0".equals(tag)) {
            return new ReaderCommentSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_comment_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREPATHFRAGMENT: {
          if ("layout/share_path_fragment_0".equals(tag)) {
            return new SharePathFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_path_fragment is invalid. Received: " + tag);
        }
        // This is the last of the 38 cases. A new layout appended after it needs constant 39 and
        // matching entries in both lookup tables.
        case  LAYOUT_SORTDIALOG: {
          if ("layout/sort_dialog_0".equals(tag)) {
            return new SortDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known index returns or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. A null or empty array returns null before any
   * lookup. For a known layout, only the first view's tag is checked, so a null tag there still
   * throws. The switch lists no cases, so every other path ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation and 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is safe here because the length check above already ruled out an empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string into its layout resource id. A
   * null tag returns 0 without consulting the map. A string not in InnerLayoutIdLookup also gives
   * 0, for example "layout/sort_dialog_1". "layout/sort_dialog_0" gives R.layout.sort_dialog.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns a boxed Integer or null. The null check on the next line comes before
    // unboxing, so an unknown key cannot cause a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name, for example 3 into "isGrid" and 0 into "_all". An
   * id outside 0 to 6 comes back as null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Public, static, read-only-in-practice table from variable id to name, shared by every mapper
   * instance. Keys run 0 to 6 with no gaps, and the capacity of 7 equals the entry count. A new
   * variable name needs a key here or convertBrIdToString will return null for it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys are dense and start at 0. Reusing a key would replace the earlier name, because
      // SparseArray.put overwrites.
      sKeys.put(0, "_all");
      sKeys.put(1, "byName");
      sKeys.put(2, "isEmpty");
      sKeys.put(3, "isGrid");
      sKeys.put(4, "isProgress");
      sKeys.put(5, "showClearAll");
      sKeys.put(6, "state");
    }
  }

  /**
   * Public static table from tag string to layout resource id; it is the inverse of the tag
   * strings tested in getDataBinder. Each key must be character-for-character identical to the
   * literal in the matching case, or getLayoutId and getDataBinder disagree about the same layout.
   * The capacity of 38 equals the number of entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Every key follows the pattern "layout/" + layout name + "_0", the same form getDataBinder
      // requires of the view tag. The value is the same R.layout constant used as the key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
      sKeys.put("layout/file_deleted_option_layout_0", R.layout.file_deleted_option_layout);
      sKeys.put("layout/file_tag_item_0", R.layout.file_tag_item);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_account_manager_0", R.layout.fragment_account_manager);
      sKeys.put("layout/fragment_account_select_0", R.layout.fragment_account_select);
      sKeys.put("layout/fragment_add_tag_0", R.layout.fragment_add_tag);
      sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
      sKeys.put("layout/fragment_browser2_0", R.layout.fragment_browser2);
      // The tag here uses the layout name fragment_cloud_browser, not the binding class name,
      // which matches the literal checked in the LAYOUT_FRAGMENTCLOUDBROWSER case.
      sKeys.put("layout/fragment_cloud_browser_0", R.layout.fragment_cloud_browser);
      sKeys.put("layout/fragment_cloud_search_0", R.layout.fragment_cloud_search);
      sKeys.put("layout/fragment_comment_result_0", R.layout.fragment_comment_result);
      sKeys.put("layout/fragment_detail_bookmarks_0", R.layout.fragment_detail_bookmarks);
      sKeys.put("layout/fragment_detail_outline_0", R.layout.fragment_detail_outline);
      sKeys.put("layout/fragment_detail_pdf_0", R.layout.fragment_detail_pdf);
      sKeys.put("layout/fragment_detail_thumbnails_0", R.layout.fragment_detail_thumbnails);
      sKeys.put("layout/fragment_global_search_0", R.layout.fragment_global_search);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_local_browser_0", R.layout.fragment_local_browser);
      sKeys.put("layout/fragment_local_search_0", R.layout.fragment_local_search);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_pdf_deleted_0", R.layout.fragment_pdf_deleted);
      sKeys.put("layout/fragment_pdf_tag_0", R.layout.fragment_pdf_tag);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_share_file_0", R.layout.fragment_share_file);
      sKeys.put("layout/fragment_share_local_0", R.layout.fragment_share_local);
      sKeys.put("layout/home_more_dialog_0", R.layout.home_more_dialog);
      sKeys.put("layout/home_setting_dialog_0", R.layout.home_setting_dialog);
      sKeys.put("layout/local_grid_item_0", R.layout.local_grid_item);
      sKeys.put("layout/local_linear_item_0", R.layout.local_linear_item);
      sKeys.put("layout/local_sort_dialog_0", R.layout.local_sort_dialog);
      sKeys.put("layout/pdf_view_detail_dialog_0", R.layout.pdf_view_detail_dialog);
      sKeys.put("layout/pdf_view_setting_dialog_0", R.layout.pdf_view_setting_dialog);
      sKeys.put("layout/popup_setting_0", R.layout.popup_setting);
      sKeys.put("layout/reader_comment_layout_0", R.layout.reader_comment_layout);
      sKeys.put("layout/reader_comment_select_layout_0", R.layout.reader_comment_select_layout);
      sKeys.put("layout/share_path_fragment_0", R.layout.share_path_fragment);
      // The last entry, sort_dialog, is distinct from local_sort_dialog above; the two are
      // separate keys and resolve to separate resource ids.
      sKeys.put("layout/sort_dialog_0", R.layout.sort_dialog);
    }
  }
}
