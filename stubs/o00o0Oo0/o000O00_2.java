// Stand-in for the obfuscated type o00o0Oo0.o000O00_2 of an outside image library (not to be had
// here) that app.image.callback.ImageLoadCallback names as a loaded image's descriptor. Nothing
// calls a member of it.
package o00o0Oo0;

public class o000O00_2 {
}
