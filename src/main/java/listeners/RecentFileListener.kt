package listeners

import recent.RecentPdfModel

/** What a Recent row does on tap (open), on long press or in select mode (select) and on its more button. */
class RecentFileListener(
    @JvmField val onOpen: (RecentPdfModel) -> Unit,
    @JvmField val onSelect: (RecentPdfModel) -> Unit,
    @JvmField val onMore: (RecentPdfModel) -> Unit
)
