package d5

import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem
import java.io.File

/**
 * PDFs the engine tests read: two 300 x 400 pt pages; page 1 has a black bar at the top and
 * "Hello World" in 20 pt Helvetica with its baseline 100 pt from the top, starting 50 pt from the
 * left; the outline is Chapter 1 (page 1, with Section 1.1 on page 2) and Chapter 2 (page 2).
 */
object TestPdfs {
    fun write(file: File, userPassword: String? = null): File {
        PDDocument().use { doc ->
            val pages = List(2) { PDPage(PDRectangle(300f, 400f)).also(doc::addPage) }
            PDPageContentStream(doc, pages[0]).use {
                it.addRect(50f, 320f, 200f, 30f)
                it.fill()
                it.beginText()
                it.setFont(PDType1Font.HELVETICA, 20f)
                it.newLineAtOffset(50f, 300f)
                it.showText("Hello World")
                it.endText()
            }
            doc.documentInformation.title = "Engine Test"
            doc.documentInformation.author = "Tester"
            val outline = PDDocumentOutline()
            doc.documentCatalog.documentOutline = outline
            fun item(title: String, page: PDPage) = PDOutlineItem().apply {
                this.title = title
                destination = PDPageFitDestination().apply { this.page = page }
            }
            outline.addLast(item("Chapter 1", pages[0]).apply { addLast(item("Section 1.1", pages[1])) })
            outline.addLast(item("Chapter 2", pages[1]))
            if (userPassword != null) {
                doc.protect(StandardProtectionPolicy("owner", userPassword, AccessPermission()).apply { encryptionKeyLength = 128 })
            }
            doc.save(file)
        }
        return file
    }
}
