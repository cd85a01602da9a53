/*
 * Describes a response body that holds only a content type and a length and has no bytes: reading
 * from it always throws, so callers can use the metadata but never consume content.
 */
package app.response;

import F7.E_2;
import F7.G_2;
import F7.i_2;

import g5.m0_2;

import r7.C_2;
import r7.t_2;

public final class StrippedResponseBody extends C_2 implements E_2 {
  public final long contentLength;

  public final t_2 contentType;

  public StrippedResponseBody(
      t_2 contentType,
      long contentLength
  ) {
    super();
    this.contentType = contentType;
    this.contentLength = contentLength;
  }

  @Override
  public long a() {
    // Returned exactly as passed to the constructor, with no check on its range.
    return contentLength;
  }

  @Override
  public G_2 b() {
    return G_2.d;
  }

  @Override
  public t_2 d() {
    return contentType;
  }

  /**
   * Nothing is held open, so there is nothing to release.
   */
  @Override
  public void close() {
  }

  @Override
  public i_2 u() {
    return m0_2.c(this);
  }

  @Override
  public long X(F7.g_2 sink, long byteCount) {
    I6.d_2.q(sink, "sink");
    // Every read fails, whatever byteCount is requested.
    throw new IllegalStateException("Unreadable ResponseBody! These Response objects have bodies that are stripped:\n * Response.cacheResponse\n * Response.networkResponse\n * Response.priorResponse\n * EventSourceListener\n * WebSocketListener\n(It is safe to call contentType() and contentLength() on these response bodies.)");
  }
}
