package utils

import android.widget.ImageView
import android.widget.TextView
import app.cloud2.CloudProvider
import com.spdfreader.pdfviewer.R

/** Names where a file comes from: its cloud provider ([CloudProvider] name), or the phone when null. */
fun TextView.sourceText(cloud: String?) {
    setText(
        when (cloud) {
            CloudProvider.DRIVE.name -> R.string.google_drive
            CloudProvider.ONE_DRIVE.name -> R.string.one_drive
            CloudProvider.DROPBOX.name -> R.string.dropbox
            else -> R.string.local
        }
    )
}

/** The icon of the same source as [sourceText]. */
fun ImageView.sourceIcon(cloud: String?) {
    setImageResource(
        when (cloud) {
            CloudProvider.DRIVE.name -> R.drawable.google_drive_icon
            CloudProvider.ONE_DRIVE.name -> R.drawable.one_drive_icon
            CloudProvider.DROPBOX.name -> R.drawable.drop_box_icon
            else -> R.drawable.local_phone_icon
        }
    )
}
