// Stand-in for the Fetch2 downloader (not served): the token a namespace's registry entry carries.
package com.google.android.gms.internal.ads;

public final class hr {
}
