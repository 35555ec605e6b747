/*
 * Stand-in for one type of the Google ad SDK, which is not served by any
 * package registry: just what the SDK fragments in src/main/java/com/google/ads
 * use, so that they compile. Nothing in the app calls them.
 */
package com.google.ads;

/** The state that the mixing steps ({@link s}) work on, one word a field. */
final class q {
	int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, b, c, d, e, f;
	int g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD, aE, aF, aG, aH, aI;
	int aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag;
	int ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE;
	int bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc;
	int bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cA;
	int cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl;
	int cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
}
