/*
 * Subclass of h_2 that holds one u_2 and returns it from a().
 */
package androidx.compose.animation;

public final class i_2 extends h_2 {

    public final u_2 a;

    public i_2(u_2 animationSpec) { this.a = animationSpec; }

    @Override
    public final u_2 a() { return this.a; }

}
