// Stand-in for play-services-ads' internal settings manager (not served); the stand-in SDK never creates one.
package i3;

public class c0_2 {
}
