// Stand-in for the consent SDK's (Google UMP, not served here) ConsentRequestParameters.
package app.consent;

public final class ConsentRequestParams {
}
