// Stand-in for the Readium toolkit (not served): the HTTP client handed to the retriever and parser.
// The stand-in opens local files only, so it is never asked for anything.
package org.readium.r2.shared.util.http

interface HttpClient

class DefaultHttpClient : HttpClient
