// Stand-in for Readium's PDFium adapter (not served; PDFium is native code): only the type the parser
// is handed. PDFs don't open here.
package org.readium.adapter.pdfium.document

import android.content.Context

class PdfiumDocumentFactory(val context: Context)
