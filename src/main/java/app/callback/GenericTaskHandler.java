/*
 * Acts as the implementation of several callback interfaces from one class, including a permission
 * callback and CloseableLayout.OnCloseListener. A constructor overload stores the target object
 * and a tag, and each callback method casts the stored target to the type it needs. Only onGranted
 * and e branch on the tag. Every other method assumes the instance was built with the matching
 * overload, so calling it on an instance built for another target fails at the cast.
 */
package app.callback;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.pdf.viewer.screen.browser2.Browser2Fragment;
import com.example.pdf.viewer.screen.home.device.AllFileFragment;
import com.mopub.common.CloseableLayout;
import com.mopub.common.UrlAction;
import com.mopub.mobileads.FullscreenAdController;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import permission.PermissionCallback;

public final class GenericTaskHandler implements
  PermissionCallback,
  t7.b_2.a_2,
  s7.r_2.d_2,
  nd.a_2.a_3,
  w9.a_2,
  cg.c_2,
  cg.d_2,
  CloseableLayout.OnCloseListener{

  /**
   * Set by the constructor and read only by onGranted and e.
   */
  public final int mId;

  public final Object mObject;

  @Override
  public void onGranted() {

    // Tag 0 goes to the Browser2Fragment handler. Every other tag goes to AllFileFragment, which
    // matches only the overload that sets tag 1.
    switch (mId){

      case 0: {
        Browser2Fragment.onPermissionResult((Browser2Fragment) mObject);
        break;
      }

      default: {
        AllFileFragment.onStoragePermissionGranted((AllFileFragment) mObject);
        break;
      }

    }

  }

  @Override
  public boolean test(Object o) {
    boolean inRange;
    final id.k0_2 checker = (id.k0_2) mObject;
    final ge.c_2 request = (ge.c_2) o;

    // When checker.k.b is set, the request passes without any window check.
    if(!checker.k.b) {

      final ld.a_2 clock = checker.d;

      // i.h_2.c is tried with 1 and then, only if that fails, with 2. The first match decides
      // which pair of bounds is read, and matching neither rejects the request.
      boolean isFromDate = i.h_2
        .c(
          request.A(),
          1);

      boolean isToDate = !isFromDate && i.h_2
        .c(
          request.A(),
          2);

      if(isFromDate || isToDate) {

        final long time;
        final long to;

        if(isFromDate) {
          time = request.D().z();
          to = request.D().w();
        }else {
          time = request.y().z();
          to = request.y().w();
        }

        final long perform = clock.a();

        // Both bounds are exclusive: with z() at 100 and w() at 200, a clock reading of 150 passes
        // but 100 or 200 does not.
        inRange = perform > time && perform < to;
      }else{
        inRange = false;
      }

      if (!inRange){
        return false;
      }
    }

    return true;
  }

  @Override
  public void onClose() {

    final FullscreenAdController controller =
      (FullscreenAdController) mObject;

    EnumSet<UrlAction> urlActions = FullscreenAdController.x;
    // The controller is destroyed before its field a is finished.
    controller.destroy();
    controller.a.finish();

  }

  @Override
  public void e(nd.b_2 provider) {

    switch (mId){

      case 4: {

        final ac.a_2 connector =
          (ac.a_2) mObject;

        final xb.a_2 analyticsConnector =
          (xb.a_2) provider.get();

        cc.e_2 eventLogger =
          new cc.e_2(
            analyticsConnector);

        ac.b_2 listenerHolder =
          new ac.b_2();

        xb.a_2.a_3 listener =
          analyticsConnector.b("clx", listenerHolder);

        // Set only when the "clx" registration returns null and the "crash" one succeeds, so the
        // update warning appears only in that case.
        boolean newBuild = false;

        if (listener == null) {

          if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
              "FirebaseCrashlytics",
              "Could not register AnalyticsConnectorListener with Crashlytics origin.",
              null);
          }

          listener = analyticsConnector.b("crash", listenerHolder);

          if(listener != null) {
            newBuild = true;
          }

          if(newBuild) {
            Log.w(
              "FirebaseCrashlytics",
              "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
              null);
          }
        }

        // If both registrations fail, nothing is installed on the connector or listenerHolder and
        // the method returns early.
        if (listener == null) {

          Log.w(
            "FirebaseCrashlytics",
            "Could not register Firebase Analytics listener; a listener is already registered.",
            null);

          return;
        }

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
          Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.", null);
        }

        cc.d_2 listenerRegistry = new cc.d_2();

        cc.c_2 batcher =
          new cc.c_2(eventLogger,
            500, TimeUnit.MILLISECONDS);

        // While holding the connector's lock, each entry in connector.d is first passed to the new
        // registry. After that, the registry and batcher are stored on both listenerHolder and the
        // connector.
        synchronized (connector) {

          Iterator<dc.a_2> iterator = connector.d.iterator();

          while (iterator.hasNext()) {

            dc.a_2 event = iterator.next();

            listenerRegistry.a(event);

          }

          listenerHolder.b = listenerRegistry;
          listenerHolder.a = batcher;
          connector.c = listenerRegistry;
          connector.b = batcher;
        }

        break;
      }

      default: {
        // Reached by the id.u0_2 overload (tag 9) and by any tag other than 4; stores the
        // provider's value in field a.
        final id.u0_2 holder = (id.u0_2) mObject;
        holder.a = provider.get();
        break;
      }

    }

  }

  @Override
  public Object apply(Object o) {

    final w9.j_2 reporter = (w9.j_2) mObject;

    // Exceptions are passed on as they are, while any other Throwable is first wrapped in a
    // RuntimeException. A value that is not a Throwable fails the cast.
    if(o instanceof Exception) {

      Exception ex = (Exception) o;

      reporter.a.r(ex);

    }else {
      reporter.a.r(new RuntimeException((Throwable) o));
    }

    return xf.h_2.f();
  }

  @Override
  public Object execute() {
    return ((s7.c_2)mObject).z0();
  }

  @Override
  public Object c(w9.i_2 task) {

    boolean b = true;

    final ec.i0_2 rapid = (ec.i0_2) mObject;

    // On success, files matching the report's b() value are deleted from the three directories c,
    // e and d of disk. On failure, only a warning with task.i() is logged.
    if(task.n()) {

      ec.z_2 report = (ec.z_2) task.j();

      String uid = "Crashlytics report successfully enqueued to DataTransport: " + report.b();

      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", uid, null);
      }

      jc.e_2 disk = rapid.b;

      jc.b_2 filter = new jc.b_2(report.b());

      for (File file : (ArrayList<File>) jc.e_2
        .a(
          jc.e_2.e(disk.c, filter),
          jc.e_2.e(disk.e, filter),
          jc.e_2.e(disk.d, filter)
        )) {

        file.delete();

      }

    }else {

      b = false;

      Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.i());
    }

    // Boxed to a Boolean: true after a successful enqueue, false otherwise.
    return b;
  }

  @Override
  public Object d() {

    SQLiteDatabase database = (SQLiteDatabase) mObject;
    k7.b_2 config = s7.r_2.v;
    // Only opens the transaction and returns null.
    database.beginTransaction();

    return null;
  }

  /**
   * Tags: 0 Browser2Fragment, 1 AllFileFragment, 2 s7.c_2, 3 SQLiteDatabase, 4 ac.a_2, 5 ec.i0_2,
   * 6 w9.j_2, 7 id.k0_2, 8 w9.i_2, 9 id.u0_2, 10 FullscreenAdController. Only tags 0 and 4 have
   * their own branches.
   */
  public GenericTaskHandler(
    ac.a_2 target) {
    mId = 4;
    mObject = target;
  }

  public GenericTaskHandler(
    SQLiteDatabase target) {
    mId = 3;
    mObject = target;
  }

  public GenericTaskHandler(
    Browser2Fragment target) {
    mId = 0;
    mObject = target;
  }

  public GenericTaskHandler(
    AllFileFragment target) {
    mId = 1;
    mObject = target;
  }

  public GenericTaskHandler(
    FullscreenAdController target) {
    mId = 10;
    mObject = target;
  }

  public GenericTaskHandler(
    ec.i0_2 target) {
    mId = 5;
    mObject = target;
  }

  public GenericTaskHandler(id.k0_2 target) {
    mId = 7;
    mObject = target;
  }

  public GenericTaskHandler(
    id.u0_2 target) {
    mId = 9;
    mObject = target;
  }

  public GenericTaskHandler(
    s7.c_2 target) {
    mId = 2;
    mObject = target;
  }

  public GenericTaskHandler(
    w9.i_2 target) {
    mId = 8;
    mObject = target;
  }

  public GenericTaskHandler(
    w9.j_2 target) {
    mId = 6;
    mObject = target;
  }
}
