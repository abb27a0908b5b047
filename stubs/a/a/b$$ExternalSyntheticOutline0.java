// Stand-in for an R8 outline class of a library (no jar has it): type only.
package a.a;

public final class b$$ExternalSyntheticOutline0 {
}
