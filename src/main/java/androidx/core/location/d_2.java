/*
 * Carries a deferred action as a mode plus two untyped references, and run() casts the references
 * to the types that mode expects before acting on them. The actions are: handing a Location to a
 * Consumer, timing out a BaseAd open, finishing a scheduled job, adding a d2.b_2.d_2 to its owner,
 * updating a d0_2 from a u_2, and delegating to two static methods. Any other mode handles one
 * RTSP message supplied as a list of lines. That branch splits the lines into start line, headers
 * and body, matches a response to the client's stored request by CSeq, updates the client's state,
 * and answers requests from the other side with a 405 response.
 */
package androidx.core.location;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;

import androidx.core.util.Consumer;

import ads.BaseAd;

import b3.d0_2;
import b3.e0_2;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.m.n_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;

import e2.u_2;

import fc.i_2;

import h6.a0_2;
import h6.o0_2;
import h6.p0_2;
import h6.v_2;
import h6.w_2;
import h6.x_2;

import i3.m_2;
import i3.o_2;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.playback.LogUtils;

import y3.l0_2;

import z1.d1_2;
import z1.j0_2;

/**
 * Runs one of several deferred actions, chosen by {@link #mode}, on the two captured objects.
 */
public final class d_2 implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 6 have their own cases; any other value takes the
     * RTSP message branch.
     */
    public final int mode;
    /**
     * Cast in run() to the type the branch for mode expects; a mismatched pair throws
     * ClassCastException.
     */
    public final Object payload;
    public final Object extra;

    public d_2(int mode, Object payload, Object extra) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LocationManagerCompat.a((Consumer) this.payload, (Location) this.extra);
                return;
            case 1: {
                BaseAd baseAd = (BaseAd) this.payload;
                ec.l_2 callback = (ec.l_2) this.extra;
                i_2.f(baseAd, "this$0");
                i_2.f(callback, "$callback");
                // Logs "--- open <adId> time out", then reports false to the callback before
                // clearing loading, so the callback still sees loading set.
                LogUtils.logToTag(new StringBuilder().append("--- open "), baseAd.adId, " time out", "str");
                callback.invoke(Boolean.FALSE);
                baseAd.loading = false;
                return;
            }
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) this.payload,
                        (com.applovin.exoplayer2.d.g_2) this.extra);
                return;
            case 3:
                n_2.a_2.e((n_2.a_2) this.payload, (e_2) this.extra);
                return;
            case 4: {
                JobService jobService = (JobInfoSchedulerService) this.payload;
                JobParameters jobParameters = (JobParameters) this.extra;
                int ignored = JobInfoSchedulerService.c;
                // Passing false tells the system not to reschedule the job described by these
                // parameters.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 5: {
                d2.b_2.d_2 reference = (d2.b_2.d_2) this.payload;
                j0_2 argument = (j0_2) this.extra;
                d2.b_2 owner = reference.this$0;
                // Runs only when owner.p is nonzero and reference.e is false; otherwise
                // reference.d is not set and the reference is not added to owner.n.
                if (owner.p != 0 && !reference.e) {
                    Looper looper = owner.t;
                    // Throws NullPointerException if owner.t is null, before owner.f is called.
                    looper.getClass();
                    reference.d = owner.f(looper, reference.c, argument, false);
                    reference.this$0.n.add(reference);
                }
                return;
            }
            case 6: {
                d0_2 period = (d0_2) this.payload;
                u_2 timeline = (u_2) this.extra;
                // A is the timeline itself when period.t is null, and otherwise a new u_2.b_2
                // built with the constant -9223372036854775807.
                u_2 placeholder = period.t == null ? timeline : new u_2.b_2(-9223372036854775807L);
                period.A = placeholder;
                period.B = timeline.i();
                boolean isLive = false;
                // C becomes true only if H is false and timeline.i() equals that same constant,
                // and D is 7 when C is true, else 1. For example, H false with i() equal to the
                // constant gives C true and D 7; any other i() gives C false and D 1.
                if (!period.H && timeline.i() == -9223372036854775807L) {
                    isLive = true;
                }
                period.C = isLive;
                period.D = isLive ? 7 : 1;
                ((e0_2) period.i).y(period.B, timeline.g(), period.C);
                if (!period.x) {
                    period.z();
                }
                return;
            }
            default: {
                com.google.android.exoplayer2.source.rtsp.d_2.b_2 handler =
                        (com.google.android.exoplayer2.source.rtsp.d_2.b_2) this.payload;
                List lines = (List) this.extra;
                // The whole line list goes to d_2.b on the client before any parsing.
                com.google.android.exoplayer2.source.rtsp.d_2.b(handler.this$0, lines);
                Pattern statusLinePattern = com.google.android.exoplayer2.source.rtsp.h_2.b;
                if (statusLinePattern.matcher((CharSequence) lines.get(0)).matches()) {
                    // A response to a request sent earlier.
                    Matcher matcher = statusLinePattern.matcher((CharSequence) lines.get(0));
                    y3.a_2.a(matcher.matches());
                    String statusText = matcher.group(1);
                    statusText.getClass();
                    int statusCode = Integer.parseInt(statusText);
                    // Lines between the start line and the first empty string are headers, and the
                    // lines after it form the body, joined with h_2.h. For example, [start, "CSeq:
                    // 3", "", "v=0"] gives blankLineIndex 2, header lines ["CSeq: 3"] and body
                    // lines ["v=0"].
                    int blankLineIndex = lines.indexOf("");
                    y3.a_2.a(blankLineIndex > 0);
                    List headerLines = lines.subList(1, blankLineIndex);
                    com.google.android.exoplayer2.source.rtsp.e_2.a_2 headersBuilder =
                            new com.google.android.exoplayer2.source.rtsp.e_2.a_2();
                    headersBuilder.b(headerLines);
                    com.google.android.exoplayer2.source.rtsp.e_2 headers =
                            new com.google.android.exoplayer2.source.rtsp.e_2(headersBuilder);
                    String separator = com.google.android.exoplayer2.source.rtsp.h_2.h;
                    String body = new g6.e_2(separator).b(lines.subList(blankLineIndex + 1, lines.size()));
                    String cSeqText = headers.b("CSeq");
                    // A missing CSeq header throws NullPointerException here. The parsed number is
                    // the key into the client's map i.
                    cSeqText.getClass();
                    int cSeq = Integer.parseInt(cSeqText);
                    i3.j_2 request = handler.this$0.i.get(cSeq);
                    // With no entry for this CSeq the message is dropped. A found entry is removed
                    // before handling, so a second message with the same CSeq is ignored.
                    if (request != null) {
                        handler.this$0.i.remove(cSeq);
                        int method = request.b;
                        try {
                            // A 200 dispatches on the request's method number, and 401, 461, 301
                            // and 302 each have their own path. Any other code is reported through
                            // d_2.a as a c_2 carrying h_2.g(method), a space and the code.
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    if (statusCode != 461) {
                                        if (statusCode != 301 && statusCode != 302) {
                                            com.google.android.exoplayer2.source.rtsp.d_2.a(handler.this$0,
                                                    new RtspMediaSource.c_2(com.google.android.exoplayer2.source.rtsp.h_2.g(method)
                                                            + " " + statusCode));
                                        } else {
                                            com.google.android.exoplayer2.source.rtsp.d_2 client = handler.this$0;
                                            // For 301 and 302, q is reset to 0 unless it is -1.
                                            if (client.q != -1) {
                                                client.q = 0;
                                            }
                                            String location = headers.b("Location");
                                            if (location == null) {
                                                ((com.google.android.exoplayer2.source.rtsp.f_2.a_2) handler.this$0.c)
                                                        .c("Redirection without new location.", null);
                                            } else {
                                                // The Location value replaces k and m through h_2.f
                                                // and h_2.d; then j sends a request of kind 2 with
                                                // session n to the new k.
                                                Uri uri = Uri.parse(location);
                                                handler.this$0.k = com.google.android.exoplayer2.source.rtsp.h_2.f(uri);
                                                handler.this$0.m = com.google.android.exoplayer2.source.rtsp.h_2.d(uri);
                                                com.google.android.exoplayer2.source.rtsp.d_2 redirected = handler.this$0;
                                                com.google.android.exoplayer2.source.rtsp.d_2.c_2 sender = redirected.j;
                                                Uri target = redirected.k;
                                                String sessionId = redirected.n;
                                                sender.getClass();
                                                sender.c(sender.a(2, sessionId, p0_2.i, target));
                                            }
                                        }
                                    } else {
                                        String message = com.google.android.exoplayer2.source.rtsp.h_2.g(method) + " "
                                                + statusCode;
                                        // For 461 the error type depends on the stored request:
                                        // method 10 with a Transport header lacking "TCP" yields a
                                        // d_2, and every other case yields a c_2.
                                        String transport = request.c.b("Transport");
                                        transport.getClass();
                                        com.google.android.exoplayer2.source.rtsp.d_2.a(handler.this$0,
                                                method == 10 && !transport.contains("TCP") ? new RtspMediaSource.d_2(message)
                                                        : new RtspMediaSource.c_2(message));
                                    }
                                } else {
                                    com.google.android.exoplayer2.source.rtsp.d_2 client = handler.this$0;
                                    // A 401 is handled only while m is set and s is false. Since s
                                    // is then set, a later 401 falls through to the c_2 error
                                    // below.
                                    if (client.m != null && !client.s) {
                                        v_2 challenges = headers.a_5.f(
                                                com.google.android.exoplayer2.source.rtsp.e_2.a("WWW-Authenticate"));
                                        if (challenges.isEmpty()) {
                                            // This d1_2 is caught at the end of the try and
                                            // reported as a c_2.
                                            throw d1_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // Parses each WWW-Authenticate value into p in order and
                                        // stops at the first whose a is 2; if none matches, p
                                        // holds the last value parsed.
                                        for (int index = 0; index < challenges.size(); index++) {
                                            handler.this$0.p = com.google.android.exoplayer2.source.rtsp.h_2.e(
                                                    (String) challenges.get(index));
                                            if (handler.this$0.p.a == 2) {
                                                break;
                                            }
                                        }
                                        // j.b() runs and s is set before returning, so no error is
                                        // reported for this response.
                                        handler.this$0.j.b();
                                        handler.this$0.s = true;
                                        return;
                                    }
                                    com.google.android.exoplayer2.source.rtsp.d_2.a(client,
                                            new RtspMediaSource.c_2(com.google.android.exoplayer2.source.rtsp.h_2.g(method)
                                                    + " " + statusCode));
                                }
                            } else {
                                // For a 200, method numbers 1, 3, 7, 8, 9, 11 and 12 need no
                                // action. The other numbers pass parsed headers or body to the
                                // handler or client, and an unlisted number throws.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        break;
                                    case 2:
                                        handler.a(new i3.f_2(o_2.a(body)));
                                        break;
                                    case 4: {
                                        v_2 publicMethods = v_2.o(
                                                com.google.android.exoplayer2.source.rtsp.h_2.b(headers.b("Public")));
                                        // When o is already set nothing else happens. Otherwise an
                                        // empty Public list, or one containing 2, leads to a
                                        // kind-2 request to k with session n; any other list
                                        // reports "DESCRIBE not supported.".
                                        if (handler.this$0.o != null) {
                                            break;
                                        }
                                        if (publicMethods.isEmpty() || publicMethods.contains(Integer.valueOf(2))) {
                                            com.google.android.exoplayer2.source.rtsp.d_2 client = handler.this$0;
                                            com.google.android.exoplayer2.source.rtsp.d_2.c_2 sender = client.j;
                                            Uri target = client.k;
                                            String sessionId = client.n;
                                            sender.getClass();
                                            sender.c(sender.a(2, sessionId, p0_2.i, target));
                                            break;
                                        }
                                        ((com.google.android.exoplayer2.source.rtsp.f_2.a_2) handler.this$0.c)
                                                .c("DESCRIBE not supported.", null);
                                        break;
                                    }
                                    case 5:
                                        handler.b();
                                        break;
                                    case 6: {
                                        String range = headers.b("Range");
                                        // A missing Range header uses i3.l_2.c; a present one is
                                        // parsed by i3.l_2.a.
                                        i3.l_2 timing = range == null ? i3.l_2.c : i3.l_2.a(range);
                                        o0_2 rtpInfos;
                                        // A missing RTP-Info header and one that m_2.a rejects
                                        // with d1_2 both give the empty o0_2.g.
                                        try {
                                            String rtpInfo = headers.b("RTP-Info");
                                            if (rtpInfo == null) {
                                                v_2.b_2 ignored = v_2.d;
                                                rtpInfos = o0_2.g;
                                            } else {
                                                rtpInfos = m_2.a(handler.this$0.k, rtpInfo);
                                            }
                                        } catch (d1_2 parseError) {
                                            v_2.b_2 ignored = v_2.d;
                                            rtpInfos = o0_2.g;
                                        }
                                        handler.c(new i3.i_2(timing, rtpInfos));
                                        break;
                                    }
                                    case 10: {
                                        String session = headers.b("Session");
                                        String transport = headers.b("Transport");
                                        // Both Session and Transport are required; a missing one
                                        // throws d1_2, which the catch below reports.
                                        if (session == null || transport == null) {
                                            throw d1_2.b("Missing mandatory session or transport header", null);
                                        }
                                        com.google.android.exoplayer2.source.rtsp.h_2.b_2 sessionHeader =
                                                com.google.android.exoplayer2.source.rtsp.h_2.c(session);
                                        // q is checked against -1 here. Afterwards q becomes 1, n
                                        // takes sessionHeader.a, and client.c() runs.
                                        y3.a_2.e(handler.this$0.q != -1);
                                        com.google.android.exoplayer2.source.rtsp.d_2 client = handler.this$0;
                                        client.q = 1;
                                        client.n = sessionHeader.a;
                                        client.c();
                                        break;
                                    }
                                    default:
                                        // IllegalStateException is neither d1_2 nor
                                        // IllegalArgumentException, so the catch below does not
                                        // handle it and it leaves run().
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (d1_2 | IllegalArgumentException error) {
                            // Failures of type d1_2 or IllegalArgumentException inside the try are
                            // all reported as one c_2 error on the client.
                            com.google.android.exoplayer2.source.rtsp.d_2.a(handler.this$0,
                                    new RtspMediaSource.c_2(error));
                        }
                    }
                } else {
                    // A request from the server: answered with 405 Method Not Allowed.
                    com.google.android.exoplayer2.source.rtsp.d_2.c_2 sender = handler.this$0.j;
                    Matcher matcher = com.google.android.exoplayer2.source.rtsp.h_2.a.matcher((CharSequence) lines.get(0));
                    y3.a_2.a(matcher.matches());
                    String methodName = matcher.group(1);
                    methodName.getClass();
                    com.google.android.exoplayer2.source.rtsp.h_2.a(methodName);
                    String uriText = matcher.group(2);
                    uriText.getClass();
                    Uri.parse(uriText);
                    int blankLineIndex = lines.indexOf("");
                    y3.a_2.a(blankLineIndex > 0);
                    List headerLines = lines.subList(1, blankLineIndex);
                    com.google.android.exoplayer2.source.rtsp.e_2.a_2 headersBuilder =
                            new com.google.android.exoplayer2.source.rtsp.e_2.a_2();
                    headersBuilder.b(headerLines);
                    com.google.android.exoplayer2.source.rtsp.e_2 headers =
                            new com.google.android.exoplayer2.source.rtsp.e_2(headersBuilder);
                    String separator = com.google.android.exoplayer2.source.rtsp.h_2.h;
                    new g6.e_2(separator).b(lines.subList(blankLineIndex + 1, lines.size()));
                    // A missing CSeq throws NullPointerException. The parsed number is echoed into
                    // the response headers, which are built from client.e, client.n and that
                    // number.
                    String cSeqText = headers.b("CSeq");
                    cSeqText.getClass();
                    int cSeq = Integer.parseInt(cSeqText);
                    com.google.android.exoplayer2.source.rtsp.d_2 client = sender.this$0;
                    com.google.android.exoplayer2.source.rtsp.e_2.a_2 responseHeadersBuilder =
                            new com.google.android.exoplayer2.source.rtsp.e_2.a_2(client.e, client.n, cSeq);
                    com.google.android.exoplayer2.source.rtsp.e_2 responseHeaders =
                            new com.google.android.exoplayer2.source.rtsp.e_2(responseHeadersBuilder);
                    y3.a_2.a(responseHeaders.b("CSeq") != null);
                    v_2.a_2 responseLines = new v_2.a_2<>();
                    // The response is the status line "RTSP/1.0 405 Method Not Allowed", then one
                    // "name: value" line for each value of each header, then two empty strings.
                    responseLines.c(l0_2.m("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    w_2 headerMap = responseHeaders.a_5;
                    x_2 keyMap = headerMap.f;
                    a0_2 headerNames = keyMap.d;
                    // The header-name view is built once and cached in keyMap.d, so later calls
                    // reuse it.
                    if (headerNames == null) {
                        headerNames = keyMap.c();
                        keyMap.d = headerNames;
                    }
                    Iterator iterator = headerNames.m_4();
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        v_2 values = headerMap.f(name);
                        for (int index = 0; index < values.size(); index++) {
                            responseLines.c(l0_2.m("%s: %s", name, values.get(index)));
                        }
                    }
                    responseLines.c("");
                    responseLines.c("");
                    o0_2 response = responseLines.e();
                    // The response lines pass through d_2.b on the client and are then handed to
                    // l.b.
                    com.google.android.exoplayer2.source.rtsp.d_2.b(sender.this$0, response);
                    sender.this$0.l.b(response);
                    // Raises sender.a to at least one past the received CSeq. With a at 5 and CSeq
                    // 7 it becomes 8; with a at 9 it stays 9.
                    sender.a = Math.max(sender.a, cSeq + 1);
                }
                return;
            }
        }
    }
}
