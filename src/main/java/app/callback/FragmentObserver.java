/*
 * Forwards LiveData values to many different screens from a single Observer class. Each
 * constructor overload stores its target and fixes a tag. onChanged switches on that tag, casts
 * the target and the value to the types that branch expects, and hands both to a static handler on
 * the target's class. The ReaderCommentSelector branch does its work inline instead: it updates a
 * config button, a config panel and the navigation buttons from the emitted comment and the view
 * models. Tags with no case of their own, such as the one the TrashFragment overload sets, fall
 * through to the default branch.
 */
package app.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import annotation.AnnotationData;

import model.AnnotationType;

import com.example.pdf.viewer.screen.browser2.Browser2Fragment;
import com.example.pdf.viewer.screen.cloud.account.AccountManagerFragment;
import com.example.pdf.viewer.screen.detail.DetailPdfFragment;
import com.example.pdf.viewer.screen.detail.bookmark.DetailBookmarkFragment;
import com.example.pdf.viewer.screen.home.HomeFragment;
import com.example.pdf.viewer.screen.home.recent.RecentFragment;
import com.example.pdf.viewer.screen.home.tag.PdfTagFragment;
import com.example.pdf.viewer.screen.home.tag.addtag.AddTagFragment;
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragment;
import com.example.pdf.viewer.screen.local.search.LocalSearchFragment;
import com.example.pdf.viewer.screen.main.MainFragment;
import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;
import com.example.pdf.viewer.screen.reader.commnet.result.CommentResultFragment;
import com.example.pdf.viewer.screen.search.SearchFragment;
import com.example.pdf.viewer.screen.share.ShareFragment;
import com.example.pdf.viewer.screen.trash.TrashFragment;
import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout;

import app.comment2.Comment;
import app.comment2.CommentHelper;

import app.reader.ui.CommentController;

import java.util.List;

public final class FragmentObserver implements Observer {

  /**
   * Branch selector for onChanged, fixed for the life of the instance. The constructors set values
   * 0 through 16, and 16 has no case label, so it reaches default.
   */
  public final int mId;

  /**
   * Target of the forwarded call. Its runtime type must match the cast made by the branch for mId,
   * and the constructors ensure this by pairing each target type with its own tag; a mismatch
   * would throw ClassCastException.
   */
  public final Object mObject;



  @Override
  public void onChanged(Object o) {

    switch (mId){

      case 0: {
        Browser2Fragment.onStateChanged(
          (Browser2Fragment) mObject, (Boolean) o
        );
        break;
      }

      case 1: {
        AccountManagerFragment.observerData$applyEmptyState(
          (AccountManagerFragment) mObject,
          (Boolean) o);
        break;
      }

      // The emitted value is the selected comment and may be null.
      case 12: {

        final ReaderCommentSelector binding
          = (ReaderCommentSelector) mObject;

        final Comment comment = (Comment)o;

        AnnotationType type = null;

        // With a null comment, type stays null, which hides the config button below.
        if(comment != null) {
          type = CommentHelper
            .getCommentType(
              (Comment)o
            );
        }

        // Hidden when there is no comment or the comment is a NOTE, and shown for every other
        // type.
        binding.getBinding().configBtn
          .setVisibility
            (
              (type == null || type == AnnotationType.NOTE)
                ? View.GONE
                : View.VISIBLE
            );

        // With a null comment the config panel is not rebound and keeps whatever it last showed.
        if(comment != null) {
          binding.bindCommentConfig(comment.data);
        }

        // The position lookup uses the id of the view model's current comment, not of the emitted
        // value.
        Long id = null;

        Comment entry = (Comment) binding
          .getViewModel().getComment().getValue();

        if(entry != null) {
          id = entry.id;
        }

        // With no current comment the navigation buttons keep their previous state.
        if (id != null) {

          long targetId = id;

          // Remains -1 when no element has the target id.
          int id0 = -1;

          final List<AnnotationData> item =
            (List) binding.getCmViewModel().getComments().getValue();

          if(item != null) {

            for (AnnotationData annotationData : item) {

              // The first element with a matching id wins, and indexOf then finds that element's
              // position by equals.
              if (annotationData.id == targetId) {

                id0 = item.indexOf(annotationData);

                break;
              }

            }

            // Example with three comments: index 0 disables and hides nextBtn and enables
            // previousBtn; index 2 does the reverse; index 1 enables both. With id0 at -1, nextBtn
            // is disabled and previousBtn is enabled unless the list is empty.
            binding.getBinding().nextBtn.setEnabled(id0 > 0);

            // Alpha 0 makes the button invisible while it still takes its layout space.
            binding.getBinding().nextBtn.setAlpha
                (id0 > 0 ? 1 : 0);

            binding.getBinding().previousBtn.setEnabled(
              id0 < item.size() - 1);

            binding.getBinding().previousBtn.setAlpha
                (id0 < item.size() - 1 ? 1 : 0);
          }
        }

        // Runs on every emission, including a null comment.
        binding.postLayoutUpdate();
        break;
      }

      case 2: {
        DetailPdfFragment.observerData$updateTitle(
          (DetailPdfFragment) mObject,
          (String) o);
        break;
      }

      case 3: {
        DetailBookmarkFragment.onListChanged(
          (DetailBookmarkFragment) mObject,
          (List) o);
        break;
      }

      case 4: {
        HomeFragment.onValueChanged(
          (HomeFragment) mObject,
          (Integer) o);
        break;
      }

      case 5: {
        RecentFragment.onEmptyChanged(
          (RecentFragment) mObject,
          (Boolean) o);
        break;
      }

      case 6: {
        PdfTagFragment.onPdfTagsChanged(
          (PdfTagFragment) mObject,
          (List) o);
        break;
      }

      case 7: {
        AddTagFragment.onItemsChanged(
          (AddTagFragment) mObject,
          (List) o);
        break;
      }

      case 8: {
        LocalBrowserFragment.onRootFolderChanged(
          (LocalBrowserFragment) mObject,
          (Boolean) o);
        break;
      }

      case 9: {
        LocalSearchFragment.dispatchHistories(
          (LocalSearchFragment) mObject,
          (List) o);
        break;
      }

      case 10: {
        MainFragment.onStateChanged(
          (MainFragment) mObject,
          (Boolean) o);
        break;
      }

      case 14: {
        SearchFragment.observeHistories(
          (SearchFragment) mObject,
          (List) o);
        break;
      }

      case 15: {
        ShareFragment.onLoadingChanged(
          (ShareFragment) mObject,
          (Boolean) o);
        break;
      }

      // Catches tag 16 from the TrashFragment overload and any other unmatched tag. Its position
      // among the cases does not matter, since cases 11 and 13 below are still matched by value.
      default: {

        TrashFragment.setEmptyVisible(
          (TrashFragment) mObject,
          (Boolean) o
        );
        break;
      }

      case 11: {

        final CommentController controller =
          (CommentController) mObject;

        // The emitted value is handed to setSelectAlpha unchanged.
        final Integer it = (Integer)o;

        final CommentConfigLayout configLayout =
          controller.getBinding().configLayout;

        configLayout.setSelectAlpha(it);
        break;
      }

      case 13: {
        CommentResultFragment.onStateChanged(
          (CommentResultFragment) mObject,
          (Boolean) o);
        break;
      }
    }

  }

  /**
   * Each overload binds one target type to one tag, so a new screen needs a new overload, an
   * unused tag and a matching case.
   */
  public FragmentObserver(Browser2Fragment target) {
    mId = 0;
    mObject = target;
  }

  public FragmentObserver(AccountManagerFragment target) {
    mId = 1;
    mObject = target;
  }

  public FragmentObserver(ReaderCommentSelector target) {
    mId = 12;
    mObject = target;
  }

  public FragmentObserver(DetailPdfFragment target) {
    mId = 2;
    mObject = target;
  }

  public FragmentObserver(DetailBookmarkFragment target) {
    mId = 3;
    mObject = target;
  }

  public FragmentObserver(HomeFragment target) {
    mId = 4;
    mObject = target;
  }

  public FragmentObserver(RecentFragment target) {
    mId = 5;
    mObject = target;
  }

  public FragmentObserver(PdfTagFragment target) {
    mId = 6;
    mObject = target;
  }

  public FragmentObserver(AddTagFragment target) {
    mId = 7;
    mObject = target;
  }

  public FragmentObserver(LocalBrowserFragment target) {
    mId = 8;
    mObject = target;
  }

  public FragmentObserver(LocalSearchFragment target) {
    mId = 9;
    mObject = target;
  }

  public FragmentObserver(MainFragment target) {
    mId = 10;
    mObject = target;
  }

  public FragmentObserver(SearchFragment target) {
    mId = 14;
    mObject = target;
  }

  public FragmentObserver(ShareFragment target) {
    mId = 15;
    mObject = target;
  }

  public FragmentObserver(TrashFragment target) {
    mId = 16;
    mObject = target;
  }

  public FragmentObserver(CommentResultFragment target) {
    mId = 13;
    mObject = target;
  }

  public FragmentObserver(CommentController target) {
    mId = 11;
    mObject = target;
  }
}
