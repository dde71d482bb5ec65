package core.documents

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** A folder or file of a storage-access tree the user granted. */
typealias TreeEntry = DocumentFile

object DocumentTree {
    fun fromUri(context: Context, uri: Uri): DocumentFile = DocumentFile.fromTreeUri(context, uri)!!
}

fun DocumentFile.listEntries(): Array<DocumentFile> = listFiles()

val DocumentFile.treeUri: Uri? get() = uri
