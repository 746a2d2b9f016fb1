/*
 * Stand-in for the media server's native SRT library: the JNI methods of socket/SRTNativeAPI and
 * model/SRTSessionNative, each handing on to Debian's libsrt.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <stdbool.h>
#include <arpa/inet.h>
#include <srt/srt.h>
#include "com_lanteza_wms_protocol_srt_socket_SRTNativeAPI.h"
#include "com_lanteza_wms_protocol_srt_model_SRTSessionNative.h"

#define API(name) Java_com_lanteza_wms_protocol_srt_socket_SRTNativeAPI_##name
#define SES(name) Java_com_lanteza_wms_protocol_srt_model_SRTSessionNative_##name

/* ---- helpers ---- */

static int is_int64_option(int opt)
{
	return opt == SRTO_MAXBW || opt == SRTO_INPUTBW || opt == SRTO_MININPUTBW;
}

static int to_sockaddr(const char *address, int port, struct sockaddr_in *sa)
{
	memset(sa, 0, sizeof(*sa));
	sa->sin_family = AF_INET;
	sa->sin_port = htons((unsigned short) port);
	if (address == NULL || address[0] == 0) {
		sa->sin_addr.s_addr = htonl(INADDR_ANY);
		return 0;
	}
	return inet_pton(AF_INET, address, &sa->sin_addr) == 1 ? 0 : -1;
}

static int bind_jstring(JNIEnv *env, SRTSOCKET sock, jstring address, int port)
{
	const char *addr = address ? (*env)->GetStringUTFChars(env, address, NULL) : NULL;
	struct sockaddr_in sa;
	int result = to_sockaddr(addr, port, &sa);
	if (addr)
		(*env)->ReleaseStringUTFChars(env, address, addr);
	return result < 0 ? -1 : srt_bind(sock, (struct sockaddr *) &sa, sizeof(sa));
}

/* Connects and returns once connected or failed, whatever the socket's blocking mode. */
static int connect_blocking(SRTSOCKET sock, struct sockaddr_in *sa)
{
	bool rcvsyn = true, yes = true;
	int len = sizeof(rcvsyn);
	srt_getsockflag(sock, SRTO_RCVSYN, &rcvsyn, &len);
	srt_setsockflag(sock, SRTO_RCVSYN, &yes, sizeof(yes));
	int result = srt_connect(sock, (struct sockaddr *) sa, sizeof(*sa));
	srt_setsockflag(sock, SRTO_RCVSYN, &rcvsyn, sizeof(rcvsyn));
	return result;
}

static void set_field(JNIEnv *env, jobject obj, const char *name, const char *sig, jvalue value)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jfieldID fid = (*env)->GetFieldID(env, cls, name, sig);
	if (fid == NULL) {
		(*env)->ExceptionClear(env);
		return;
	}
	switch (sig[0]) {
	case 'J': (*env)->SetLongField(env, obj, fid, value.j); break;
	case 'I': (*env)->SetIntField(env, obj, fid, value.i); break;
	case 'D': (*env)->SetDoubleField(env, obj, fid, value.d); break;
	case 'Z': (*env)->SetBooleanField(env, obj, fid, value.z); break;
	default: (*env)->SetObjectField(env, obj, fid, value.l); break;
	}
}

/* ---- socket/SRTNativeAPI ---- */

JNIEXPORT jlong JNICALL API(createInstance)(JNIEnv *env, jobject self)
{
	return (jlong) (intptr_t) calloc(1, sizeof(long));
}

JNIEXPORT jlong JNICALL API(destroyInstance)(JNIEnv *env, jobject self, jlong ctx)
{
	free((void *) (intptr_t) ctx);
	return 0;
}

JNIEXPORT jlong JNICALL API(nativeInitialize)(JNIEnv *env, jclass cls)
{
	return srt_startup();
}

JNIEXPORT jlong JNICALL API(nativeShutdown)(JNIEnv *env, jclass cls)
{
	return srt_cleanup();
}

JNIEXPORT jlong JNICALL API(srt_1setloglevel)(JNIEnv *env, jobject self, jint level)
{
	srt_setloglevel(level);
	return 0;
}

JNIEXPORT jstring JNICALL API(srt_1getlasterror_1str)(JNIEnv *env, jobject self)
{
	return (*env)->NewStringUTF(env, srt_getlasterror_str());
}

JNIEXPORT jlong JNICALL API(srt_1socket)(JNIEnv *env, jobject self, jlong ctx, jint family, jint type, jint protocol, jobject ref)
{
	SRTSOCKET sock = srt_create_socket();
	if (ref != NULL)
		set_field(env, ref, "value", "J", (jvalue) { .j = sock == SRT_INVALID_SOCK ? -1 : sock });
	return sock == SRT_INVALID_SOCK ? -1 : sock;
}

JNIEXPORT jlong JNICALL API(srt_1close)(JNIEnv *env, jobject self, jlong ctx, jlong sock)
{
	return srt_close((SRTSOCKET) sock);
}

JNIEXPORT jlong JNICALL API(srt_1bind)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jstring address, jint port)
{
	return bind_jstring(env, (SRTSOCKET) sock, address, port);
}

JNIEXPORT jint JNICALL API(srt_1listen)(JNIEnv *env, jobject self, jlong ctx, jlong sock)
{
	return srt_listen((SRTSOCKET) sock, 5);
}

JNIEXPORT jint JNICALL API(srt_1listenbacklog)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint backlog)
{
	return srt_listen((SRTSOCKET) sock, backlog);
}

JNIEXPORT jint JNICALL API(srt_1accept)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jobject address, jobject port)
{
	struct sockaddr_storage peer;
	int len = sizeof(peer);
	SRTSOCKET accepted = srt_accept((SRTSOCKET) sock, (struct sockaddr *) &peer, &len);
	if (accepted == SRT_INVALID_SOCK)
		return -1;
	if (peer.ss_family == AF_INET) {
		struct sockaddr_in *sa = (struct sockaddr_in *) &peer;
		char text[INET_ADDRSTRLEN] = "";
		inet_ntop(AF_INET, &sa->sin_addr, text, sizeof(text));
		if (address != NULL)
			set_field(env, address, "value", "Ljava/lang/String;", (jvalue) { .l = (*env)->NewStringUTF(env, text) });
		if (port != NULL)
			set_field(env, port, "value", "I", (jvalue) { .i = ntohs(sa->sin_port) });
	}
	return accepted;
}

JNIEXPORT jlong JNICALL API(srt_1connect)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jstring address, jint port)
{
	const char *addr = address ? (*env)->GetStringUTFChars(env, address, NULL) : NULL;
	struct sockaddr_in sa;
	int result = to_sockaddr(addr, port, &sa);
	if (addr)
		(*env)->ReleaseStringUTFChars(env, address, addr);
	return result < 0 ? -1 : connect_blocking((SRTSOCKET) sock, &sa);
}

JNIEXPORT jlong JNICALL API(srt_1rendezvous)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jstring localAddress, jint localPort, jstring remoteAddress, jint remotePort)
{
	const char *local = localAddress ? (*env)->GetStringUTFChars(env, localAddress, NULL) : NULL;
	const char *remote = remoteAddress ? (*env)->GetStringUTFChars(env, remoteAddress, NULL) : NULL;
	struct sockaddr_in localSa, remoteSa;
	int result = to_sockaddr(local, localPort, &localSa) | to_sockaddr(remote, remotePort, &remoteSa);
	if (local)
		(*env)->ReleaseStringUTFChars(env, localAddress, local);
	if (remote)
		(*env)->ReleaseStringUTFChars(env, remoteAddress, remote);
	if (result < 0)
		return -1;
	return srt_rendezvous((SRTSOCKET) sock, (struct sockaddr *) &localSa, sizeof(localSa), (struct sockaddr *) &remoteSa, sizeof(remoteSa));
}

/* Reads any option as a 64-bit integer, in the width libsrt gives it. */
static int get_integer(SRTSOCKET sock, int opt, int64_t *value)
{
	int64_t wide = 0;
	int narrow = 0, len;
	int result;
	if (is_int64_option(opt)) {
		len = sizeof(wide);
		result = srt_getsockflag(sock, opt, &wide, &len);
	} else {
		len = sizeof(narrow);
		result = srt_getsockflag(sock, opt, &narrow, &len);
		wide = len == 1 ? (int64_t) *(unsigned char *) &narrow : narrow;
	}
	*value = wide;
	return result;
}

static int set_integer(SRTSOCKET sock, int opt, int64_t value)
{
	if (is_int64_option(opt))
		return srt_setsockflag(sock, opt, &value, sizeof(value));
	int narrow = (int) value;
	return srt_setsockflag(sock, opt, &narrow, sizeof(narrow));
}

JNIEXPORT jlong JNICALL API(srt_1getsockflag_1boolean)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jobject ref)
{
	int64_t value;
	int result = get_integer((SRTSOCKET) sock, opt, &value);
	if (result == 0)
		set_field(env, ref, "value", "Z", (jvalue) { .z = value != 0 });
	return result;
}

JNIEXPORT jlong JNICALL API(srt_1getsockflag_1double)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jobject ref)
{
	int64_t value;
	int result = get_integer((SRTSOCKET) sock, opt, &value);
	if (result == 0)
		set_field(env, ref, "value", "D", (jvalue) { .d = (double) value });
	return result;
}

JNIEXPORT jlong JNICALL API(srt_1getsockflag_1int)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jobject ref)
{
	int64_t value;
	int result = get_integer((SRTSOCKET) sock, opt, &value);
	if (result == 0)
		set_field(env, ref, "value", "I", (jvalue) { .i = (jint) value });
	return result;
}

JNIEXPORT jlong JNICALL API(srt_1getsockflag_1long)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jobject ref)
{
	int64_t value;
	int result = get_integer((SRTSOCKET) sock, opt, &value);
	if (result == 0)
		set_field(env, ref, "value", "J", (jvalue) { .j = value });
	return result;
}

JNIEXPORT jlong JNICALL API(srt_1getsockflag_1string)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jobject ref)
{
	char text[1024];
	int len = sizeof(text) - 1;
	int result = srt_getsockflag((SRTSOCKET) sock, opt, text, &len);
	if (result == 0) {
		text[len < 0 ? 0 : len] = 0;
		set_field(env, ref, "value", "Ljava/lang/String;", (jvalue) { .l = (*env)->NewStringUTF(env, text) });
	}
	return result;
}

JNIEXPORT jlong JNICALL API(srt_1setsockflag_1boolean)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jboolean value)
{
	bool flag = value;
	return srt_setsockflag((SRTSOCKET) sock, opt, &flag, sizeof(flag));
}

JNIEXPORT jlong JNICALL API(srt_1setsockflag_1double)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jdouble value)
{
	return set_integer((SRTSOCKET) sock, opt, (int64_t) value);
}

JNIEXPORT jlong JNICALL API(srt_1setsockflag_1int)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jint value)
{
	return set_integer((SRTSOCKET) sock, opt, value);
}

JNIEXPORT jlong JNICALL API(srt_1setsockflag_1long)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jlong value)
{
	return set_integer((SRTSOCKET) sock, opt, value);
}

JNIEXPORT jlong JNICALL API(srt_1setsockflag_1string)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jint opt, jstring value)
{
	const char *text = (*env)->GetStringUTFChars(env, value, NULL);
	int result = srt_setsockflag((SRTSOCKET) sock, opt, text, (int) strlen(text));
	(*env)->ReleaseStringUTFChars(env, value, text);
	return result;
}

JNIEXPORT jlong JNICALL API(srt_1send)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jbyteArray buf, jint len, jint ttl)
{
	jbyte *data = (*env)->GetByteArrayElements(env, buf, NULL);
	int result = srt_sendmsg((SRTSOCKET) sock, (const char *) data, len, ttl, 0);
	(*env)->ReleaseByteArrayElements(env, buf, data, JNI_ABORT);
	return result;
}

JNIEXPORT jint JNICALL API(srt_1recv)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jbyteArray buf, jint len)
{
	jbyte *data = (*env)->GetByteArrayElements(env, buf, NULL);
	int result = srt_recv((SRTSOCKET) sock, (char *) data, len);
	(*env)->ReleaseByteArrayElements(env, buf, data, result > 0 ? 0 : JNI_ABORT);
	return result;
}

#define STAT_J(f) set_field(env, stats, #f, "J", (jvalue) { .j = (jlong) s.f })
#define STAT_I(f) set_field(env, stats, #f, "I", (jvalue) { .i = (jint) s.f })
#define STAT_D(f) set_field(env, stats, #f, "D", (jvalue) { .d = s.f })

JNIEXPORT jlong JNICALL API(srt_1bistats)(JNIEnv *env, jobject self, jlong ctx, jlong sock, jobject stats, jint clear, jint instantaneous)
{
	SRT_TRACEBSTATS s;
	int result = srt_bistats((SRTSOCKET) sock, &s, clear, instantaneous);
	if (result != 0)
		return result;
	STAT_J(msTimeStamp); STAT_J(pktSentTotal); STAT_J(pktRecvTotal); STAT_I(pktSndLossTotal);
	STAT_I(pktRcvLossTotal); STAT_I(pktRetransTotal); STAT_I(pktSentACKTotal); STAT_I(pktRecvACKTotal);
	STAT_I(pktSentNAKTotal); STAT_I(pktRecvNAKTotal); STAT_J(usSndDurationTotal); STAT_I(pktSndDropTotal);
	STAT_I(pktRcvDropTotal); STAT_I(pktRcvUndecryptTotal); STAT_J(byteSentTotal); STAT_J(byteRecvTotal);
	STAT_J(byteRcvLossTotal); STAT_J(byteRetransTotal); STAT_J(byteSndDropTotal); STAT_J(byteRcvDropTotal);
	STAT_J(byteRcvUndecryptTotal); STAT_J(pktSent); STAT_J(pktRecv); STAT_I(pktSndLoss); STAT_I(pktRcvLoss);
	STAT_I(pktRetrans); STAT_I(pktRcvRetrans); STAT_I(pktSentACK); STAT_I(pktRecvACK); STAT_I(pktSentNAK);
	STAT_I(pktRecvNAK); STAT_D(mbpsSendRate); STAT_D(mbpsRecvRate); STAT_J(usSndDuration);
	STAT_I(pktReorderDistance); STAT_D(pktRcvAvgBelatedTime); STAT_J(pktRcvBelated); STAT_I(pktSndDrop);
	STAT_I(pktRcvDrop); STAT_I(pktRcvUndecrypt); STAT_J(byteSent); STAT_J(byteRecv); STAT_J(byteRcvLoss);
	STAT_J(byteRetrans); STAT_J(byteSndDrop); STAT_J(byteRcvDrop); STAT_J(byteRcvUndecrypt);
	STAT_D(usPktSndPeriod); STAT_I(pktFlowWindow); STAT_I(pktCongestionWindow); STAT_I(pktFlightSize);
	STAT_D(msRTT); STAT_D(mbpsBandwidth); STAT_I(byteAvailSndBuf); STAT_I(byteAvailRcvBuf); STAT_D(mbpsMaxBW);
	STAT_I(byteMSS); STAT_I(pktSndBuf); STAT_I(byteSndBuf); STAT_I(msSndBuf); STAT_I(msSndTsbPdDelay);
	STAT_I(pktRcvBuf); STAT_I(byteRcvBuf); STAT_I(msRcvBuf); STAT_I(msRcvTsbPdDelay);
	int64_t size;
	if (get_integer((SRTSOCKET) sock, SRTO_SNDBUF, &size) == 0)
		set_field(env, stats, "szSndBuf", "I", (jvalue) { .i = (jint) size });
	if (get_integer((SRTSOCKET) sock, SRTO_RCVBUF, &size) == 0)
		set_field(env, stats, "szRcvBuf", "I", (jvalue) { .i = (jint) size });
	return 0;
}

JNIEXPORT jlong JNICALL API(srt_1getsockstate)(JNIEnv *env, jobject self, jlong ctx, jlong sock)
{
	return srt_getsockstate((SRTSOCKET) sock);
}

/* ---- model/SRTSessionNative ---- */

#define SRT_MODE_SEND 21
#define BUFFER_SIZE 65536

typedef struct {
	jboolean debug, dropMode;
	int tsbpdDelay, socketType, keyLength, port, portTimeout;
	char ipAddress[64];
	char passPhrase[80];
	SRTSOCKET sock, listenSock, dataSock;
	int listenEpoll;
	char receiveBuffer[BUFFER_SIZE];
	int receiveLength;
	char sendBuffer[BUFFER_SIZE];
	int sendLength;
} Session;

#define SESSION ((Session *) (intptr_t) instance)

static void copy_jstring(JNIEnv *env, jstring value, char *target, size_t size)
{
	const char *text = (*env)->GetStringUTFChars(env, value, NULL);
	snprintf(target, size, "%s", text);
	(*env)->ReleaseStringUTFChars(env, value, text);
}

static void close_sock(SRTSOCKET *sock)
{
	if (*sock != SRT_INVALID_SOCK)
		srt_close(*sock);
	*sock = SRT_INVALID_SOCK;
}

/* The session's socket from createSocket, or a new one, with the session's settings applied. */
static SRTSOCKET session_socket(Session *s)
{
	SRTSOCKET sock = s->sock != SRT_INVALID_SOCK ? s->sock : srt_create_socket();
	bool dropMode = s->dropMode, sender = s->socketType == SRT_MODE_SEND;
	s->sock = SRT_INVALID_SOCK;
	srt_setsockflag(sock, SRTO_LATENCY, &s->tsbpdDelay, sizeof(int));
	srt_setsockflag(sock, SRTO_TLPKTDROP, &dropMode, sizeof(dropMode));
	srt_setsockflag(sock, SRTO_SENDER, &sender, sizeof(sender));
	srt_setsockflag(sock, SRTO_CONNTIMEO, &s->portTimeout, sizeof(int));
	if (s->passPhrase[0]) {
		srt_setsockflag(sock, SRTO_PASSPHRASE, s->passPhrase, (int) strlen(s->passPhrase));
		if (s->keyLength > 0)
			srt_setsockflag(sock, SRTO_PBKEYLEN, &s->keyLength, sizeof(int));
	}
	return sock;
}

/* Listens, watching the socket from the start so that a caller that comes before the accept is seen. */
static int bind_and_listen(Session *s)
{
	struct sockaddr_in sa;
	int events = SRT_EPOLL_IN | SRT_EPOLL_ERR;
	s->listenSock = session_socket(s);
	if (s->listenEpoll < 0)
		s->listenEpoll = srt_epoll_create();
	srt_epoll_add_usock(s->listenEpoll, s->listenSock, &events);
	if (to_sockaddr(s->ipAddress, s->port, &sa) < 0
			|| srt_bind(s->listenSock, (struct sockaddr *) &sa, sizeof(sa)) < 0
			|| srt_listen(s->listenSock, 1) < 0) {
		close_sock(&s->listenSock);
		return -1;
	}
	return 0;
}

/* Accepts the caller of openListenSocket2 on the first use of the session's data socket. */
static int data_socket(Session *s)
{
	SRTSOCKET ready[1];
	int readyCount = 1;
	if (s->dataSock == SRT_INVALID_SOCK && s->listenSock != SRT_INVALID_SOCK
			&& srt_epoll_wait(s->listenEpoll, ready, &readyCount, NULL, NULL, s->portTimeout, NULL, NULL, NULL, NULL) > 0) {
		struct sockaddr_storage peer;
		int len = sizeof(peer);
		s->dataSock = srt_accept(s->listenSock, (struct sockaddr *) &peer, &len);
	}
	return s->dataSock;
}

JNIEXPORT void JNICALL SES(srtStartUp)(JNIEnv *env, jobject self)
{
	srt_startup();
}

JNIEXPORT jstring JNICALL SES(srtGetNativeVersion)(JNIEnv *env, jobject self)
{
	char text[32];
	uint32_t version = srt_getversion();
	snprintf(text, sizeof(text), "%u.%u.%u", version >> 16, (version >> 8) & 0xff, version & 0xff);
	return (*env)->NewStringUTF(env, text);
}

JNIEXPORT jlong JNICALL SES(createInstance)(JNIEnv *env, jobject self)
{
	Session *s = calloc(1, sizeof(Session));
	if (s == NULL)
		return -1;
	s->debug = JNI_FALSE;
	s->dropMode = JNI_TRUE;
	s->tsbpdDelay = 400;
	s->socketType = -1;
	s->portTimeout = 10000;
	s->sock = s->listenSock = s->dataSock = SRT_INVALID_SOCK;
	s->listenEpoll = -1;
	return (jlong) (intptr_t) s;
}

JNIEXPORT void JNICALL SES(closeSocket)(JNIEnv *env, jobject self, jlong instance)
{
	close_sock(&SESSION->dataSock);
	close_sock(&SESSION->listenSock);
	close_sock(&SESSION->sock);
	if (SESSION->listenEpoll >= 0)
		srt_epoll_release(SESSION->listenEpoll);
	SESSION->listenEpoll = -1;
}

JNIEXPORT jint JNICALL SES(destroyInstance)(JNIEnv *env, jobject self, jlong instance)
{
	SES(closeSocket)(env, self, instance);
	free(SESSION);
	return 0;
}

JNIEXPORT void JNICALL SES(setDebug)(JNIEnv *env, jobject self, jlong instance, jboolean debug)
{
	SESSION->debug = debug;
	srt_setloglevel(debug ? LOG_DEBUG : LOG_ERR);
}

JNIEXPORT jboolean JNICALL SES(getDebug)(JNIEnv *env, jobject self, jlong instance) { return SESSION->debug; }
JNIEXPORT void JNICALL SES(setDropMode)(JNIEnv *env, jobject self, jlong instance, jboolean value) { SESSION->dropMode = value; }
JNIEXPORT jboolean JNICALL SES(getDropMode)(JNIEnv *env, jobject self, jlong instance) { return SESSION->dropMode; }
JNIEXPORT void JNICALL SES(setTSBPDDelay)(JNIEnv *env, jobject self, jlong instance, jint value) { SESSION->tsbpdDelay = value; }
JNIEXPORT jint JNICALL SES(getTSBPDDelay)(JNIEnv *env, jobject self, jlong instance) { return SESSION->tsbpdDelay; }
JNIEXPORT void JNICALL SES(setSocketType)(JNIEnv *env, jobject self, jlong instance, jint value) { SESSION->socketType = value; }
JNIEXPORT jint JNICALL SES(getSocketType)(JNIEnv *env, jobject self, jlong instance) { return SESSION->socketType; }
JNIEXPORT void JNICALL SES(setKeyLength)(JNIEnv *env, jobject self, jlong instance, jint value) { SESSION->keyLength = value; }
JNIEXPORT jint JNICALL SES(getKeyLength)(JNIEnv *env, jobject self, jlong instance) { return SESSION->keyLength; }
JNIEXPORT void JNICALL SES(setPort)(JNIEnv *env, jobject self, jlong instance, jint value) { SESSION->port = value; }
JNIEXPORT jint JNICALL SES(getPort)(JNIEnv *env, jobject self, jlong instance) { return SESSION->port; }
JNIEXPORT void JNICALL SES(setPortTimeout)(JNIEnv *env, jobject self, jlong instance, jint value) { SESSION->portTimeout = value; }
JNIEXPORT jint JNICALL SES(getPortTimeout)(JNIEnv *env, jobject self, jlong instance) { return SESSION->portTimeout; }

JNIEXPORT void JNICALL SES(setIPAddress)(JNIEnv *env, jobject self, jlong instance, jstring value)
{
	copy_jstring(env, value, SESSION->ipAddress, sizeof(SESSION->ipAddress));
}

JNIEXPORT jstring JNICALL SES(getIPAddress)(JNIEnv *env, jobject self, jlong instance)
{
	return (*env)->NewStringUTF(env, SESSION->ipAddress);
}

JNIEXPORT void JNICALL SES(setPassPhrase)(JNIEnv *env, jobject self, jlong instance, jstring value)
{
	copy_jstring(env, value, SESSION->passPhrase, sizeof(SESSION->passPhrase));
}

JNIEXPORT jstring JNICALL SES(getPassPhrase)(JNIEnv *env, jobject self, jlong instance)
{
	return (*env)->NewStringUTF(env, SESSION->passPhrase);
}

JNIEXPORT void JNICALL SES(createSocket)(JNIEnv *env, jobject self, jlong instance)
{
	if (SESSION->sock == SRT_INVALID_SOCK)
		SESSION->sock = srt_create_socket();
}

JNIEXPORT jint JNICALL SES(getSocket)(JNIEnv *env, jobject self, jlong instance)
{
	return SESSION->sock == SRT_INVALID_SOCK ? -1 : SESSION->sock;
}

JNIEXPORT jint JNICALL SES(openListenSocket)(JNIEnv *env, jobject self, jlong instance)
{
	if (bind_and_listen(SESSION) < 0)
		return -1;
	return data_socket(SESSION) == SRT_INVALID_SOCK ? -1 : 0;
}

JNIEXPORT jint JNICALL SES(openListenSocket2)(JNIEnv *env, jobject self, jlong instance)
{
	return bind_and_listen(SESSION);
}

JNIEXPORT jint JNICALL SES(openSendSocket)(JNIEnv *env, jobject self, jlong instance)
{
	Session *s = SESSION;
	struct sockaddr_in sa;
	SRTSOCKET sock = session_socket(s);
	if (to_sockaddr(s->ipAddress, s->port, &sa) < 0 || connect_blocking(sock, &sa) < 0) {
		srt_close(sock);
		return -1;
	}
	s->dataSock = sock;
	return 0;
}

JNIEXPORT jint JNICALL SES(receiveData)(JNIEnv *env, jobject self, jlong instance)
{
	Session *s = SESSION;
	if (data_socket(s) == SRT_INVALID_SOCK)
		return -1;
	s->receiveLength = srt_recvmsg(s->dataSock, s->receiveBuffer, BUFFER_SIZE);
	return s->receiveLength > 0 ? s->receiveLength : -1;
}

JNIEXPORT jbyteArray JNICALL SES(getData)(JNIEnv *env, jobject self, jlong instance, jint length)
{
	Session *s = SESSION;
	int filled = s->receiveLength < 0 ? 0 : (s->receiveLength < length ? s->receiveLength : length);
	jbyteArray result = (*env)->NewByteArray(env, length);
	(*env)->SetByteArrayRegion(env, result, 0, filled, (const jbyte *) s->receiveBuffer);
	return result;
}

JNIEXPORT jint JNICALL SES(setData)(JNIEnv *env, jobject self, jlong instance, jbyteArray value, jint length)
{
	Session *s = SESSION;
	s->sendLength = length < BUFFER_SIZE ? length : BUFFER_SIZE;
	(*env)->GetByteArrayRegion(env, value, 0, s->sendLength, (jbyte *) s->sendBuffer);
	return s->sendLength;
}

JNIEXPORT jint JNICALL SES(sendData)(JNIEnv *env, jobject self, jlong instance)
{
	Session *s = SESSION;
	if (data_socket(s) == SRT_INVALID_SOCK)
		return -1;
	int result = srt_sendmsg(s->dataSock, s->sendBuffer, s->sendLength, -1, 0);
	return result < 0 ? -1 : result;
}

JNIEXPORT void JNICALL SES(setOptionInt)(JNIEnv *env, jobject self, jlong instance, jint option, jint value)
{
	set_integer(SESSION->sock, option, value);
}

JNIEXPORT void JNICALL SES(setOptionBoolean)(JNIEnv *env, jobject self, jlong instance, jint option, jboolean value)
{
	bool flag = value;
	srt_setsockflag(SESSION->sock, option, &flag, sizeof(flag));
}
