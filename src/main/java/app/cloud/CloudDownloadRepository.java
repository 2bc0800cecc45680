package app.cloud;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import cloud.melberio.CloudAccount;
import cloud.melberio.CloudAccountDao;

import app.cloud2.CloudFile;
import app.cloud2.CloudFileRepository;
import app.cloud2.CloudProvider;
import app.cloud2.CloudSearchCursor;

import com.example.pdf.cloud.database.IAuDatabase;

import app.cloud.drive.DriveCloudOpenHelper;
import app.cloud.drive.GoogleSignInLauncher;

import app.cloud.dropbox.DropBoxCloudOpenHelper;
import app.cloud.dropbox.DropBoxLoginLauncher;

import java.util.List;

import cloud.zalmetro.OneDriveCloudOpenHelper;
import onedrive.OneDriveSignInLauncher;

/**
 * Provider calls go to a helper chosen from the account's cloud ordinal. Account rows live in a
 * Room database that this class opens itself.
 */
public final class CloudDownloadRepository
implements CloudDownloadService {

  public final CloudAccountDao dao;

  public final sh.v_2<List<CloudAccount>>
    downloads;

  public final ph.c0_2 scope =
    e2.c_2.a(
      uh.m_2.a.plus(
        p0.f_2.a(null, 1))
    );

  public CloudDownloadRepository(
    Application application
  ){

    // With fallbackToDestructiveMigration, a schema version change drops and recreates the tables,
    // so stored accounts are lost instead of the open failing.
    IAuDatabase database =
      Room.databaseBuilder(application, IAuDatabase.class, "cloud_database")
        .fallbackToDestructiveMigration()
        .build();

    dao = database.getAuthDownDao();

    // Build the shared flow of stored accounts and start collecting it in scope
    sh.d_2 accounts = hf.b0_2.b(dao.getAccounts());
    sh.a0_2 started = sh.a0_2.a_2.c;
    rh.e_2 overflow = rh.e_2.SUSPEND;
    int defaultCapacity = rh.f_2.a_2.b;
    // This is max(1, defaultCapacity) - 1. For example, 64 gives 63, and any value of 1 or less
    // gives 0.
    int extraCapacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;

    e8.l0_2 config;

    configure: {
      if (accounts instanceof th.g_2) {

        th.g_2 channelFlow = (th.g_2) accounts;
        sh.d_2 upstream = channelFlow.j();

        // Capacity, overflow mode and context are reused from the flow only when it exposes an
        // upstream. Otherwise the accounts flow is wrapped with the defaults above.
        if (upstream != null) {

          int capacity = channelFlow.s;

          // Any capacity other than -3, -2 or 0 is taken as is. A capacity of 0, or an overflow
          // mode other than SUSPEND, forces 0. Otherwise the default computed above stays.
          if (capacity != -3 && capacity != -2 && capacity != 0) {
            extraCapacity = capacity;
          } else if (channelFlow.t != overflow || capacity == 0) {
            extraCapacity = 0;
          }

          config = new e8.l0_2(upstream, extraCapacity, channelFlow.t, channelFlow.r);
          break configure;
        }
      }

      config = new e8.l0_2(accounts, extraCapacity, overflow, yg.g_2.r);
    }

    int bufferCapacity = config.t;
    rh.e_2 bufferOverflow = (rh.e_2) config.s;

    // Only the upstream path can produce a negative value here, for example a capacity of -1. The
    // default path is never below 0.
    if (bufferCapacity < 0) {
      throw new IllegalArgumentException(
        "extraBufferCapacity cannot be negative, but was " + bufferCapacity);
    }

    // When bufferCapacity is Integer.MAX_VALUE, adding one wraps to a negative number, so the size
    // is clamped back to Integer.MAX_VALUE.
    int total = bufferCapacity + 1;
    int bufferSize = total < 0 ? Integer.MAX_VALUE : total;

    sh.w_2 sharedFlow = new sh.w_2<>(1, bufferSize, bufferOverflow);

    yg.f_2 context = (yg.f_2) config.u;
    sh.d_2 source = (sh.d_2) config.r;
    uh.t_2 emptyValue = sh.x_2.a;

    ph.a1_2 job = g.a_2.i(
      scope,
      context,
      0,
      new sh.n_2(started, source, sharedFlow, emptyValue, null),
      2,
      null
    );

    downloads = new sh.t_2<>(sharedFlow, job);

  }

  @Override
  public sh.d_2<List<CloudAccount>> getDownloads(){
    return downloads;
  }

  @Override
  public Object pickItem(
    AppCompatActivity activity,
    CloudProvider provider,
    yg.d_2<? super CloudAccount> continuation
  ){

    final yg.h_2 chain = new yg.h_2<>(
      n2.h_2.q(continuation)
    );

    final yg.d_2 resume = chain;

    // Ordinal 0 uses GoogleSignInLauncher, 1 uses DropBoxLoginLauncher, and every other value uses
    // OneDriveSignInLauncher. This mapping must stay in step with selectSource.
    int ordinal = provider.ordinal();

    (ordinal != 0
      ? ordinal != 1
        ? new OneDriveSignInLauncher()
        : new DropBoxLoginLauncher()
      : new GoogleSignInLauncher())
      .signIn(activity, new gh.l_2(){

        @Override
        public Object invoke(Object o) {

          CloudAccount cloudAccount = (CloudAccount) o;

          // The signed-in account and resume are handed to PickItemContinuation in a new job in
          // scope. The callback itself returns at once.
          g.a_2.i(
            scope,
            null, 0,
            new PickItemContinuation
              (
                cloudAccount,
                CloudDownloadRepository.this,
                resume,
                null),
            3, null
          );

          return vg.l_2.a;
        }
      }
    );

    return chain.a();
  }

  @Override
  public Object findItem(
    String uid,
    CloudProvider provider,
    yg.d_2<? super CloudAccount> continuation
  ){

    return dao.findAccount(uid, provider, continuation);

  }

  @Override
  public Object shouldRetry(
    CloudFile pdfFile,
    String destPath,
    rh.f_2<Integer> progress,
    yg.d_2<? super Boolean> continuation
  ){

    // The helper is chosen from the file's own account, so a file with an account of another
    // provider goes to that provider's helper.
    CloudAccount account = pdfFile.account;

    CloudFileRepository source = selectSource(account);

    return source.shouldRetry(
      pdfFile, destPath, progress, continuation
    );
  }

  @Override
  public Object fetchDownload(
    Context context,
    CloudAccount account,
    String fName,
    yg.d_2<? super CloudFile> continuation
  ){

    CloudFileRepository source = selectSource(account);

    return source.fetchDownload(
      context, account, fName, continuation
    );
  }

  @Override
  public Object resumeDownload(
    Context context,
    CloudAccount account,
    yg.d_2<? super CloudFile> continuation
  ){

    CloudFileRepository source = selectSource(account);

    return source.resumeDownload(
      context, account, continuation
    );
  }

  @Override
  public Object listDownloads(
    Context context,
    CloudAccount account,
    String mime,
    String[] mimeTypes,
    int limit,
    yg.d_2<? super vg.f_2<? extends List<? extends CloudFile>,
      ? extends CloudSearchCursor>> continuation
  ){

    CloudFileRepository source = selectSource(account);

    return source.listDownloads(
      context,
      account,
      mime,
      mimeTypes,
      limit,
      continuation
    );
  }

  @Override
  public Object queryDownloads(
    Context context,
    CloudAccount account,
    CloudSearchCursor start,
    String[] mimeTypes,
    yg.d_2<? super vg.f_2<? extends List<? extends CloudFile>,
      ? extends CloudSearchCursor>> continuation){

    CloudFileRepository source = selectSource(account);

    return source.queryDownloads(
      context, account, start,
      mimeTypes,
      continuation
    );
  }

  @Override
  public Object deleteItem(
    CloudAccount user,
    yg.d_2<? super vg.l_2> continuation
  ){
    // A COROUTINE_SUSPENDED result is passed straight back so the caller suspends. Any other
    // result from the DAO is replaced by vg.l_2.a.
    Object delete = dao.deleteAccount(user, continuation);

    if(delete == zg.a_2.COROUTINE_SUSPENDED){
      return delete;
    }

    return vg.l_2.a;
  }

  /**
   * A new helper is built on every call, so no state is kept between requests. Only ordinals 0 and
   * 1 are matched explicitly; every other provider gets OneDriveCloudOpenHelper.
   */
  public final CloudFileRepository selectSource(
    CloudAccount account){

    CloudFileRepository c;

    switch (account.cloud.ordinal()){

      case 0: c = new DriveCloudOpenHelper();
      break;

      case 1: c = new DropBoxCloudOpenHelper();
      break;

      default:
        c = new OneDriveCloudOpenHelper();
    }

    return c;
  }
}
