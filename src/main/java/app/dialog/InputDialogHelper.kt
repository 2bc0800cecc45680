package app.dialog

import app.print.AppPreferences

/**
 * Saved display choices, read from AppPreferences.
 */
object InputDialogHelper {
    @JvmStatic
    fun isDarkMode(): Boolean = AppPreferences.sharedPreferences.getBoolean("dark_mode", false)

    /** Recent / tag lists: rows (true) or grid; written by MoreBottomSheet. */
    @JvmStatic
    fun isLinearMode(): Boolean = AppPreferences.sharedPreferences.getBoolean("recent_list_linear", true)

    /** The all-files sort as a SortOrder name (BY_NAME, BY_DATE, BY_SIZE); BY_NAME until one is chosen. */
    @JvmStatic
    fun getSavedSortType(): String? = AppPreferences.sharedPreferences.getString("all_file_sort_type", "BY_NAME")

    /** Trash: grid (true) or rows; written by TrashFragment under "deleted_list_grid". */
    @JvmStatic
    fun isGridLayout(): Boolean = AppPreferences.sharedPreferences.getBoolean("deleted_list_grid", false)

    /** Local browser: by name (true) or by date; written by LocalSortPopup. */
    @JvmStatic
    fun isSortByName(): Boolean = AppPreferences.sharedPreferences.getBoolean("sortByName", true)

    /** Local browser: grid (true) or rows; written by LocalBrowserFragment under "grid". */
    @JvmStatic
    fun isGridMode(): Boolean = AppPreferences.sharedPreferences.getBoolean("grid", false)
}
