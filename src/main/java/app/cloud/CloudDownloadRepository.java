/*
 * Keeps signed-in cloud accounts in a Room database and routes file operations for each account to
 * a helper chosen by its provider. The constructor opens the database, takes its DAO, and shares
 * the DAO's account list as a flow in a main-thread supervisor scope. pickItem suspends its caller
 * while a provider-specific launcher runs sign-in. The launcher's callback then starts
 * PickItemContinuation in that same scope, along with the continuation to resume. Backup, open,
 * root, search and search-more calls each build a helper through selectSource and delegate to it
 * unchanged.
 */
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

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import cloud.zalmetro.OneDriveCloudOpenHelper;
import onedrive.OneDriveSignInLauncher;

public final class CloudDownloadRepository
implements CloudDownloadService {

  /**
   * Used directly for account lookup and deletion, and as the source of downloads.
   */
  public final CloudAccountDao dao;

  /**
   * Replays the latest list to each new collector, and distinctUntilChanged drops any list equal
   * to the one before it.
   */
  public final SharedFlow<List<CloudAccount>>
    downloads;

  /**
   * SupervisorJob stops one failing child coroutine launched here from cancelling the others.
   */
  public final CoroutineScope scope =
    CoroutineScopeKt.CoroutineScope(
      Dispatchers.getMain().plus(
        SupervisorKt.SupervisorJob(null))
    );

  public CloudDownloadRepository(
    Application application
  ){

    // With fallbackToDestructiveMigration, a schema change that has no migration recreates the
    // database and drops the stored accounts.
    IAuDatabase database =
      Room.databaseBuilder(application, IAuDatabase.class, "cloud_database")
        .fallbackToDestructiveMigration()
        .build();

    dao = database.getAuthDownDao();

    // Build the shared flow of stored accounts and start collecting it in scope
    downloads = FlowKt.shareIn(
      FlowKt.distinctUntilChanged(dao.getAll()), scope, SharingStarted.Companion.getEagerly(), 1);

  }

  @Override
  public Flow<List<CloudAccount>> getDownloads(){
    return downloads;
  }

  @Override
  public Object pickItem(
    AppCompatActivity activity,
    CloudProvider provider,
    Continuation<? super CloudAccount> continuation
  ){

    // SafeContinuation accepts a result that arrives either synchronously or later. getOrThrow
    // returns the value if the callback has already resumed it, and otherwise returns
    // COROUTINE_SUSPENDED so the caller suspends.
    final SafeContinuation<CloudAccount> chain = new SafeContinuation<>(
      IntrinsicsKt.intercepted((Continuation<CloudAccount>) continuation)
    );

    final Continuation<CloudAccount> resume = chain;

    // Ordinal 0 (DRIVE) uses GoogleSignInLauncher, 1 (ONE_DRIVE) OneDriveSignInLauncher, and every
    // other value DropBoxLoginLauncher. This mapping must stay in step with selectSource.
    int ordinal = provider.ordinal();

    (ordinal != 0
      ? ordinal != 1
        ? new DropBoxLoginLauncher()
        : new OneDriveSignInLauncher()
      : new GoogleSignInLauncher())
      .signIn(activity, new Function1<CloudAccount, Unit>(){

        @Override
        public Unit invoke(CloudAccount cloudAccount) {


          BuildersKt.launch(
            scope,
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new PickItemContinuation
              (
                cloudAccount,
                CloudDownloadRepository.this,
                resume,
                null)
          );

          return Unit.INSTANCE;
        }
      }
    );

    return chain.getOrThrow();
  }

  @Override
  public Object findItem(
    String uid,
    CloudProvider provider,
    Continuation<? super CloudAccount> continuation
  ){

    // Goes straight to the DAO, and its result or suspension marker is returned unchanged.
    return dao.findByEmailAndCloud(uid, provider, continuation);

  }

  @Override
  public Object shouldRetry(
    CloudFile pdfFile,
    String destPath,
    Channel<Integer> progress,
    Continuation<? super Boolean> continuation
  ){

    // Delegates to backUpToCloud on the helper for the file's own account, passing the progress
    // channel along; the Boolean comes from that helper.
    CloudAccount account = pdfFile.auth;

    CloudFileRepository source = selectSource(account);

    return source.backUpToCloud(
      pdfFile, destPath, progress, continuation
    );
  }

  @Override
  public Object fetchDownload(
    Context context,
    CloudAccount account,
    String fName,
    Continuation<? super CloudFile> continuation
  ){

    // Opens fName through the helper chosen for the account.
    CloudFileRepository source = selectSource(account);

    return source.open(
      context, account, fName, continuation
    );
  }

  @Override
  public Object resumeDownload(
    Context context,
    CloudAccount account,
    Continuation<? super CloudFile> continuation
  ){

    // Delegates to fetchRootFile, which takes no file name.
    CloudFileRepository source = selectSource(account);

    return source.fetchRootFile(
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
    Continuation<? super Pair<? extends List<? extends CloudFile>,
      ? extends CloudSearchCursor>> continuation
  ){

    // Starts a search with the given limit. The returned cursor has the type queryDownloads
    // accepts as start.
    CloudFileRepository source = selectSource(account);

    return source.search(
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
    Continuation<? super Pair<? extends List<? extends CloudFile>,
      ? extends CloudSearchCursor>> continuation){

    // Continues from start through searchMore; no limit is passed on.
    CloudFileRepository source = selectSource(account);

    return source.searchMore(
      context, account, start,
      mimeTypes,
      continuation
    );
  }

  @Override
  public Object deleteItem(
    CloudAccount user,
    Continuation<? super Unit> continuation
  ){
    // A COROUTINE_SUSPENDED result is passed straight back so the caller suspends. Any other
    // result from the DAO is replaced by Unit.INSTANCE.
    Object delete = dao.delete(user, continuation);

    if(delete == CoroutineSingletons.COROUTINE_SUSPENDED){
      return delete;
    }

    return Unit.INSTANCE;
  }

  /**
   * A new helper is built on every call, so no state is kept between requests. Only ordinals 0 and
   * 1 are matched explicitly; every other provider gets DropBoxCloudOpenHelper.
   */
  public final CloudFileRepository selectSource(
    CloudAccount account){

    CloudFileRepository c;

    // Throws NullPointerException if account.cloud is null, since ordinal() is called on it.
    switch (account.cloud.ordinal()){

      case 0: c = new DriveCloudOpenHelper();
      break;

      case 1: c = new OneDriveCloudOpenHelper();
      break;

      default:
        c = new DropBoxCloudOpenHelper();
    }

    return c;
  }
}
