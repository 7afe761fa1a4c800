/*
 * Lets one class act as two different FilenameFilters over the crash report store, with the check
 * picked by filterType at construction.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {

    public final int filterType;

    public FileNameFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean accept(File file, String str) {
        // filterType 0 delegates to a and every other value to b; both receive the directory and
        // name unchanged.
        switch (this.filterType) {
            case 0:
                return CrashlyticsReportPersistence.a(file, str);
            default:
                return CrashlyticsReportPersistence.b(file, str);
        }
    }
}
