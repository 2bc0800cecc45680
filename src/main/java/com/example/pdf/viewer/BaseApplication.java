/*
 * Sets up app-wide services once when the Android process starts. onCreate stores this instance in
 * a static field and initializes preferences. It then creates a cloud download service, three Room
 * databases and a trash database, a tag helper, a local file repository and a cloud recent-file
 * helper, and finally starts ads. Other code reaches these through the getters, and reaches the
 * instance itself through Companion.getApplication(). Each getter throws while its field is still
 * null, so no service may be used before this Application's onCreate has run.
 */
package com.example.pdf.viewer;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.example.pdf.viewer.activities.MainActivity;
import com.example.pdf.viewer.activities.PdfViewActivity;
import com.example.pdf.viewer.database.HistoryDatabase;
import com.example.pdf.viewer.database.PdfCommentDatabase;
import com.example.pdf.viewer.database.PdfReaderDatabase;
import com.example.pdf.viewer.database.trash.TrashDatabase;

import app.pdf.scan.LocalFileRepositoryImpl;
import app.print.AppPreferences;
import repository.CloudRecentFileHelper;
import app.repository.CloudRecentFileHelperImpl;
import app.cloud.CloudDownloadRepository;
import app.cloud.CloudDownloadService;
import tag.TagOperations;
import ads.AdHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends MultiDexApplication, which installs multidex support before onCreate runs, so classes
 * outside the main dex can be loaded by the time the services are built here.
 */
public final class BaseApplication extends MultiDexApplication {
    /**
     * Service fields are public and start without a value; onCreate fills each one once through
     * its setter, and the getters below check them.
     */
    public LocalFileRepositoryImpl localRepository;
    public CloudRecentFileHelper cloudFileHelper;
    public CloudDownloadService cloudManager;
    public PdfCommentDatabase commentDatabase;
    public PdfReaderDatabase database;
    public HistoryDatabase historyDatabase;
    public TagOperations tagManager;
    public TrashDatabase trashDatabase;
    // The holder class is not itself named Companion: Kotlin would take BaseApplication.Companion
    // for the class and miss the field that its callers read (BaseApplication.Companion.application).
    public static final AppHolder Companion = new AppHolder(null);
    /**
     * Static handle to the running instance; it is null until onCreate assigns it, and nothing in
     * this class clears it afterwards.
     */
    private static Application _application = null;

    public static final class AppHolder {
        public AppHolder(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Returns the stored instance or, before onCreate has run, throws NullPointerException
         * from Kotlin's checkNotNull rather than returning null.
         */
        public final Application getApplication() {
            Application application = BaseApplication._application;
            Intrinsics.checkNotNull(application);
            return application;
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Must come before the next line, which reads the instance back through
        // Companion.getApplication() and would throw while this field is still null.
        _application = this;
        BaseApplication baseApplication = this;
        AppPreferences.initialize(Companion.getApplication());
        setCloudManager(new CloudDownloadRepository(baseApplication));
        PdfReaderDatabase.Companion companion = PdfReaderDatabase.Companion;
        // Each database is built from the static field, null-checked again each time; it holds
        // this same object, so the context passed is this application.
        Application application = _application;
        Intrinsics.checkNotNull(application);
        // Room's build() only prepares the database object; the file is opened on first use, so
        // this step stays cheap on the main thread.
        setDatabase(companion.buildDatabase(application));
        HistoryDatabase.Companion companion2 = HistoryDatabase.Companion;
        Application application2 = _application;
        Intrinsics.checkNotNull(application2);
        setHistoryDatabase(companion2.buildDatabase(application2));
        PdfCommentDatabase.Companion companion3 = PdfCommentDatabase.Companion;
        Application application3 = _application;
        Intrinsics.checkNotNull(application3);
        setCommentDatabase(companion3.buildDatabase(application3));
        Application application4 = _application;
        Intrinsics.checkNotNull(application4);
        setTrashDatabase(TrashDatabase.Companion.buildDatabase(application4));
        setTagManager(new TagOperations(baseApplication));
        setLocalRepository(new LocalFileRepositoryImpl(baseApplication));
        setCloudFileHelper(new CloudRecentFileHelperImpl(baseApplication));
        // Lets AppCompat inflate vector drawables that other drawable resources reference, on
        // older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Runs last, once every service field is set, passing this application and a list of the
        // MainActivity and PdfViewActivity classes.
        AdHelper.initAds(baseApplication, kotlin.collections.CollectionsKt.listOf(new Class<?>[]{MainActivity.class, PdfViewActivity.class}));
    }

    /**
     * Follows Kotlin's lateinit pattern: returns the field when it is set, otherwise throws
     * UninitializedPropertyAccessException naming the property, for example on any call made
     * before onCreate.
     */
    public final CloudDownloadService getCloudManager() {
        CloudDownloadService cloudDownloadService = this.cloudManager;
        if (cloudDownloadService != null) {
            return cloudDownloadService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cloudManager");
        // Never reached, because the call above always throws; it only satisfies Java's rule that
        // the method must return or throw.
        throw null;
    }

    public final void setCloudManager(CloudDownloadService cloudDownloadService) {
        // Rejects null, so once onCreate has run, this setter can only replace the field with
        // another non-null instance.
        Intrinsics.checkNotNullParameter(cloudDownloadService, "<set-?>");
        this.cloudManager = cloudDownloadService;
    }

    public final PdfCommentDatabase getCommentDatabase() {
        PdfCommentDatabase pdfCommentDatabase = this.commentDatabase;
        if (pdfCommentDatabase != null) {
            return pdfCommentDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commentDatabase");
        throw null;
    }

    public final void setCommentDatabase(PdfCommentDatabase pdfCommentDatabase) {
        Intrinsics.checkNotNullParameter(pdfCommentDatabase, "<set-?>");
        this.commentDatabase = pdfCommentDatabase;
    }

    /**
     * Same check as getCloudManager; returns the reader database built in onCreate.
     */
    public final PdfReaderDatabase getDatabase() {
        PdfReaderDatabase pdfReaderDatabase = this.database;
        if (pdfReaderDatabase != null) {
            return pdfReaderDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("database");
        throw null;
    }

    public final HistoryDatabase getHistoryDatabase() {
        HistoryDatabase historyDatabase = this.historyDatabase;
        if (historyDatabase != null) {
            return historyDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyDatabase");
        throw null;
    }

    public final TrashDatabase getTrashDatabase() {
        TrashDatabase trashDatabase = this.trashDatabase;
        if (trashDatabase != null) {
            return trashDatabase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trashDatabase");
        throw null;
    }

    public final TagOperations getTagManager() {
        TagOperations tagOperations = this.tagManager;
        if (tagOperations != null) {
            return tagOperations;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tagManager");
        throw null;
    }

    public final CloudRecentFileHelper getCloudFileHelper() {
        CloudRecentFileHelper cloudRecentFileHelper = this.cloudFileHelper;
        if (cloudRecentFileHelper != null) {
            return cloudRecentFileHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cloudFileHelper");
        throw null;
    }

    public final LocalFileRepositoryImpl getLocalRepository() {
        LocalFileRepositoryImpl localFileRepositoryImpl = this.localRepository;
        if (localFileRepositoryImpl != null) {
            return localFileRepositoryImpl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localRepository");
        throw null;
    }

    public final void setDatabase(PdfReaderDatabase pdfReaderDatabase) {
        Intrinsics.checkNotNullParameter(pdfReaderDatabase, "<set-?>");
        this.database = pdfReaderDatabase;
    }

    public final void setHistoryDatabase(HistoryDatabase historyDatabase) {
        Intrinsics.checkNotNullParameter(historyDatabase, "<set-?>");
        this.historyDatabase = historyDatabase;
    }

    public final void setTrashDatabase(TrashDatabase trashDatabase) {
        Intrinsics.checkNotNullParameter(trashDatabase, "<set-?>");
        this.trashDatabase = trashDatabase;
    }

    public final void setLocalRepository(LocalFileRepositoryImpl localFileRepositoryImpl) {
        Intrinsics.checkNotNullParameter(localFileRepositoryImpl, "<set-?>");
        this.localRepository = localFileRepositoryImpl;
    }

    public final void setTagManager(TagOperations tagOperations) {
        Intrinsics.checkNotNullParameter(tagOperations, "<set-?>");
        this.tagManager = tagOperations;
    }

    public final void setCloudFileHelper(CloudRecentFileHelper cloudRecentFileHelper) {
        Intrinsics.checkNotNullParameter(cloudRecentFileHelper, "<set-?>");
        this.cloudFileHelper = cloudRecentFileHelper;
    }
}
