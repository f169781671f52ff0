package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;

import java.io.IOException;

public final class r0_2 {
    public static void A(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {}

    /**
     * The exception is dropped: it is neither rethrown nor recorded, and the same holds for R, b0
     * and g0.
     */
    public static void B(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void C(b_2 listener, b_2.a_2 eventTime, Object output, long time) {}

    public static void D(b_2 listener, b_2.a_2 eventTime, String name) {}

    /**
     * Deprecated counterpart of F without the elapsed time; T has the same shape, and all three
     * are empty.
     */
    @Deprecated
    public static void E(b_2 listener, b_2.a_2 eventTime, String name, long time) {}

    public static void F(b_2 listener, b_2.a_2 eventTime, String name, long time, long elapsedTime) {}

    public static void G(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

    /**
     * Deprecated, with the same arguments as W; neither body reads the flag or the value.
     */
    @Deprecated
    public static void H(b_2 listener, b_2.a_2 eventTime, boolean flag, int value) {}

    /**
     * The only method here that receives the player and an events object rather than an event
     * time, and it ignores both.
     */
    public static void I(b_2 listener, an player, b_2.b_3 events) {}

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 eventTime) {}

    public static void K(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void L(b_2 listener, b_2.a_2 eventTime, int value, long time, long elapsedTime) {}

    /**
     * Deprecated, and h has the identical signature; both take an int next to the counters, unlike
     * N, which takes the counters alone.
     */
    @Deprecated
    public static void M(b_2 listener, b_2.a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 counters) {}

    public static void N(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {}

    public static void O(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad) {}

    /**
     * Deprecated format-only variant, matched by z; Q and A add an evaluation argument, and none
     * of them does anything.
     */
    @Deprecated
    public static void P(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {}

    public static void Q(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {}

    public static void R(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void S(b_2 listener, b_2.a_2 eventTime, String name) {}

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 eventTime, String name, long time) {}

    public static void U(b_2 listener, b_2.a_2 eventTime, String name, long time, long elapsedTime) {}

    public static void V(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

    public static void W(b_2 listener, b_2.a_2 eventTime, boolean flag, int value) {}

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 eventTime) {}

    public static void Y(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void Z(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {}

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 eventTime) {}

    public static void a0(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad) {}

    public static void b(b_2 listener, b_2.a_2 eventTime, float amount) {}

    public static void b0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void c(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void c0(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

    public static void d(b_2 listener, b_2.a_2 eventTime, int value, int secondValue) {}

    public static void d0(b_2 listener, b_2.a_2 eventTime) {}

    /**
     * Deprecated, with three ints and a float; no argument is read.
     */
    @Deprecated
    public static void e(b_2 listener, b_2.a_2 eventTime, int value, int secondValue, int thirdValue, float amount) {}

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void f(b_2 listener, b_2.a_2 eventTime, int value, long time) {}

    public static void f0(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {}

    public static void g(b_2 listener, b_2.a_2 eventTime, int value, long time, long elapsedTime) {}

    public static void g0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 counters) {}

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

    /**
     * Deprecated; the int and the format are both ignored.
     */
    @Deprecated
    public static void i(b_2 listener, b_2.a_2 eventTime, int value, com.applovin.exoplayer2.v_2 format) {}

    public static void i0(b_2 listener, b_2.a_2 eventTime) {}

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 eventTime, int value, String name, long time) {}

    public static void j0(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void k(b_2 listener, b_2.a_2 eventTime, long time) {}

    public static void k0(b_2 listener, b_2.a_2 eventTime, boolean flag) {}

    public static void l(b_2 listener, b_2.a_2 eventTime, long time, int value) {}

    public static void l0(b_2 listener, b_2.a_2 eventTime) {}

    public static void m(b_2 listener, b_2.a_2 eventTime, ab_2 mediaItem, int value) {}

    public static void m0(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void n(b_2 listener, b_2.a_2 eventTime, ac_2 mediaMetadata) {}

    public static void n0(b_2 listener, b_2.a_2 eventTime) {}

    public static void o(b_2 listener, b_2.a_2 eventTime, ak error) {}

    public static void o0(b_2 listener, b_2.a_2 eventTime) {}

    public static void p(b_2 listener, b_2.a_2 eventTime, am parameters) {}

    public static void q(b_2 listener, b_2.a_2 eventTime, an.a_2 commands) {}

    /**
     * Receives the old and new positions plus an int, but nothing is compared or stored.
     */
    public static void r(b_2 listener, b_2.a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int value) {}

    public static void s(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters) {}

    public static void t(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {}

    public static void u(b_2 listener, b_2.a_2 eventTime, ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 selections) {}

    public static void v(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad) {}

    /**
     * The IOException and the flag are discarded, so a load error passed here is neither rethrown
     * nor logged.
     */
    public static void w(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m_2 mediaLoad, IOException error, boolean flag) {}

    public static void x(b_2 listener, b_2.a_2 eventTime, m_2 mediaLoad) {}

    public static void y(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {}

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format) {}
}
