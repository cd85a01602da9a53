package l0;

/**
 * app.analytics.Analytics (posts a command on the bus) under its obfuscated name; p() posts.
 */
public final class a_2 extends app.analytics.Analytics {
}
