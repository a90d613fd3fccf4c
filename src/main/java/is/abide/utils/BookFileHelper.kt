/*
 * Picks where a book's full content, sample or cover should be read from, returning either a local
 * file path or a remote URL based on whether NetworkUtil reports a connection and whether the
 * local file exists. The three path methods share one priority order: local when offline, remote
 * when online, then whichever of the two is available. getContentUrl builds on them, trying sample
 * or full content first according to purchase state and falling back to the other. The class keeps
 * no state beyond its injected dependencies, and connectivity is queried again at each check
 * rather than cached.
 */
package `is`.abide.utils

import android.content.Context
import android.util.Log
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Utilidad para manejar el acceso a archivos locales o remotos según la conectividad
 */
@Singleton
class BookFileHelper @Inject constructor(
    private val networkUtil: NetworkUtil,
    private val context: Context
) {

    companion object {
        private const val TAG = "BookFileHelper"
    }

    /**
     * Obtiene la ruta del contenido del libro según la disponibilidad y conectividad
     * - Sin conexión, usa el archivo local (si está disponible)
     * - Con conexión, usa la URL remota (si existe)
     * - Como respaldo, el archivo local o la URL remota
     *
     * @param bookId ID del libro
     * @param remoteUrl URL remota de la versión completa
     * @param localPath Ruta del archivo local
     * @return Ruta del archivo a utilizar (local o remota)
     */
    fun getBookContentPath(
        bookId: String,
        remoteUrl: String?,
        localPath: String?
    ): String? {
        // Verificar si el libro está descargado localmente
        val isLocalFileAvailable = localPath != null && File(localPath).exists()

        // Sin conexión y con archivo local, devolver la ruta local
        if (!networkUtil.isConnected() && isLocalFileAvailable) {
            // Reached only when offline and the file exists; existence is the only test here, so
            // an empty file still qualifies.
            Log.d(TAG, "Using local file for book $bookId (offline)")
            return localPath
        }
        
        // Devolver URL remota si hay conexión
        if (networkUtil.isConnected() && remoteUrl != null) {
            // Online, the remote URL is preferred even if a local copy exists, e.g. online with
            // both remoteUrl and an existing localPath returns remoteUrl.
            Log.d(TAG, "Using remote URL for book $bookId (online)")
            return remoteUrl
        }

        // Caso de respaldo: intentar usar archivo local si existe
        if (isLocalFileAvailable) {
            // Since the offline-with-file case already returned, this mostly catches being online
            // with a null remoteUrl.
            Log.d(TAG, "Using local file for book $bookId (no remote URL)")
            return localPath
        }

        // Caso de respaldo final: URL remota
        if (remoteUrl != null) {
            // Reached when the local file is missing, and it returns the URL even while offline,
            // e.g. offline, localPath absent, remoteUrl set yields remoteUrl.
            Log.d(TAG, "Using remote URL for book $bookId (fallback)")
            return remoteUrl
        }

        // Si no hay nada disponible
        Log.w(TAG, "No valid content path found for book $bookId")
        // Null only when the local path is null or not on disk and remoteUrl is also null.
        return null
    }


    /**
     * Obtiene la ruta del contenido de muestra (sample) según la disponibilidad y conectividad
     * - Sin conexión, usa el sample local (si está disponible)
     * - Con conexión, usa la URL remota del sample (si existe)
     * - Como respaldo, el sample local o la URL remota
     *
     * @param bookId ID del libro
     * @param remoteUrl URL remota del sample
     * @param localPath Ruta del archivo sample local
     * @return Ruta del archivo a utilizar (local o remota)
     */
    fun getBookSamplePath(
        bookId: String,
        remoteUrl: String?,
        localPath: String?
    ): String? {
        // Verificar si el sample está descargado localmente
        val isLocalSampleAvailable = localPath != null && File(localPath).exists()

        // Sin conexión y con sample local, devolver la ruta local
        if (!networkUtil.isConnected() && isLocalSampleAvailable) {
            // Same four-step priority as getBookContentPath, applied to the sample's path and URL;
            // only the log messages differ.
            Log.d(TAG, "Using local sample for book $bookId (offline)")
            return localPath
        }

        // Devolver URL remota si hay conexión
        if (networkUtil.isConnected() && remoteUrl != null) {
            Log.d(TAG, "Using remote sample URL for book $bookId (online)")
            return remoteUrl
        }

        // Caso de respaldo: intentar usar archivo local si existe
        if (isLocalSampleAvailable) {
            Log.d(TAG, "Using local sample for book $bookId (no remote URL)")
            return localPath
        }

        // Caso de respaldo final: URL remota
        if (remoteUrl != null) {
            Log.d(TAG, "Using remote sample URL for book $bookId (fallback)")
            return remoteUrl
        }

        // Si no hay nada disponible
        Log.w(TAG, "No valid sample path found for book $bookId")
        return null
    }

    /**
     * Obtiene la ruta de la portada del libro según la disponibilidad y conectividad
     * 
     * @param bookId ID del libro
     * @param remoteUrl URL remota de la portada
     * @param localPath Ruta del archivo de portada local
     * @return Ruta del archivo a utilizar (local o remota)
     */
    fun getBookCoverPath(
        bookId: String,
        remoteUrl: String?,
        localPath: String?
    ): String? {
        // Verificar si la portada está descargada localmente
        val isLocalCoverAvailable = localPath != null && File(localPath).exists()
        
        // Sin conexión y con portada local, devolver la ruta local
        if (!networkUtil.isConnected() && isLocalCoverAvailable) {
            // Cover lookup follows the identical order, so a change to the priority has to be made
            // in all three methods to keep them consistent.
            Log.d(TAG, "Using local cover for book $bookId (offline)")
            return localPath
        }
        
        // Devolver URL remota si hay conexión
        if (networkUtil.isConnected() && remoteUrl != null) {
            Log.d(TAG, "Using remote cover URL for book $bookId (online)")
            return remoteUrl
        }
        
        // Caso de respaldo: intentar usar archivo local si existe
        if (isLocalCoverAvailable) {
            Log.d(TAG, "Using local cover for book $bookId (no remote URL)")
            return localPath
        }
        
        // Caso de respaldo final: URL remota
        if (remoteUrl != null) {
            Log.d(TAG, "Using remote cover URL for book $bookId (fallback)")
            return remoteUrl
        }
        
        // Si no hay nada disponible
        Log.w(TAG, "No valid cover path found for book $bookId")
        return null
    }

    /**
     * Verifica si un archivo local existe y tiene contenido válido
     *
     * @param filePath Ruta del archivo a verificar
     * @return true si el archivo existe y tiene contenido
     */
    fun isLocalFileValid(filePath: String?): Boolean {
        // A null path counts as invalid instead of throwing.
        if (filePath == null) return false

        val file = File(filePath)
        // Unlike the path methods, which only test existence, this also rejects a zero-byte file.
        return file.exists() && file.length() > 0
    }

    /**
     * Determina qué URL o ruta debe usarse para acceder al contenido según el estado de compra y conectividad
     *
     * @param bookId ID del libro
     * @param documentUrl URL remota del libro completo
     * @param sampleUrl URL remota de la muestra
     * @param localDocumentPath Ruta local del archivo completo
     * @param localSamplePath Ruta local del archivo de muestra
     * @param isPurchased Si el usuario ha adquirido el libro
     * @return URL o ruta donde se puede acceder al contenido (la más adecuada)
     */
    fun getContentUrl(
        bookId: String,
        documentUrl: String?,
        sampleUrl: String?,
        localDocumentPath: String?,
        localSamplePath: String?,
        isPurchased: Boolean = false
    ): String? {
        // Read once to choose the branch; the helper methods called below query connectivity again
        // on their own.
        val isOnline = networkUtil.isConnected()
        return when {
            // Offline, only local files are considered, full document before sample regardless of
            // isPurchased, and remote URLs are never returned here, unlike the helpers' final
            // fallback.
            !isOnline -> {
                // Si está offline, usar la versión local disponible
                if (localDocumentPath != null && File(localDocumentPath).exists()) {
                    Log.d(TAG, "Using local document for book $bookId (offline)")
                    localDocumentPath
                } else if (localSamplePath != null && File(localSamplePath).exists()) {
                    Log.d(TAG, "Using local sample for book $bookId (offline)")
                    localSamplePath
                } else {
                    Log.w(TAG, "No local content available for book $bookId (offline)")
                    // This return leaves the function directly, so the also block below does not
                    // run and only the offline warning is logged.
                    return null
                }
            }
            
            // Reached only when online; a purchased book tries the full content before the sample.
            isPurchased -> {
                // Si el libro está comprado, priorizar el contenido completo
                val pathOrUrl = getBookContentPath(
                    bookId = bookId,
                    remoteUrl = documentUrl,
                    localPath = localDocumentPath
                )
                
                // Falls back to the sample only when getBookContentPath found neither an existing
                // local document nor documentUrl, e.g. documentUrl null, no local file and
                // sampleUrl set returns sampleUrl, after the helper has logged its own warning.
                pathOrUrl ?: getBookSamplePath(
                    bookId = bookId,
                    remoteUrl = sampleUrl,
                    localPath = localSamplePath
                )
            }
            
            else -> {
                // Si el libro no está comprado, priorizar el sample
                val pathOrUrl = getBookSamplePath(
                    bookId = bookId,
                    remoteUrl = sampleUrl,
                    localPath = localSamplePath
                )
                
                // For a book that is not purchased, the full document is still returned when no
                // sample path or URL is available, so the sample is a preference, not a
                // restriction.
                pathOrUrl ?: getBookContentPath(
                    bookId = bookId,
                    remoteUrl = documentUrl,
                    localPath = localDocumentPath
                )
            }
        }.also {
            // Runs for the online branches only; null here means both helper calls returned null,
            // each having already logged its own warning.
            if (it == null) {
                Log.w(TAG, "No content available for book $bookId")
            }
        }
    }
}
