// Stand-in for the Readium toolkit (not served): opens an asset with the parser.
package org.readium.r2.streamer

import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.streamer.parser.DefaultPublicationParser

class PublicationOpener(private val parser: DefaultPublicationParser) {

    suspend fun open(asset: Asset, credentials: String? = null, allowUserInteraction: Boolean): Try<Publication, Error> =
        parser.parse(asset)
}
