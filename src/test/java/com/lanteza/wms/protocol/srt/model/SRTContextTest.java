/*
 * Checks which passphrase and key-length problems SRTContext.validate reports, and whether each is
 * recoverable. It also checks which builder values become socket settings, in what order, and
 * under which option numbers.
 */
package com.lanteza.wms.protocol.srt.model;

import static org.junit.jupiter.api.Assertions.*;

import com.lanteza.wms.protocol.srt.model.SRTContext.SRTContextBuilder;
import com.lanteza.wms.protocol.srt.socket.SRTSocketSetting;

import java.util.List;

import org.junit.jupiter.api.Test;

class SRTContextTest {
	static SRTContextBuilder builder() {
		return SRTContextBuilder.createContextBuilder("127.0.0.1", 9000, null, 0, "test", false);
	}

	@Test
	void validateReportsBadPassphraseAndKeyLength() throws Exception {
		// A 5-character passphrase is refused as unrecoverable, and so is an 80-character one. Ten
		// and 79 characters pass further down.
		SRTInvalidConfigurationException shortPass = assertThrows(SRTInvalidConfigurationException.class,
				() -> builder().setPassphrase("short").build().validate());
		assertFalse(shortPass.isRecoverableException());
		assertThrows(SRTInvalidConfigurationException.class, () -> builder().setPassphrase("x".repeat(80)).build().validate());

		// Key length 20 is a recoverable error. After the first validate, the second passes and
		// option 27, the key length, is gone from the settings.
		SRTContext badKey = builder().setPassphrase("0123456789").setKeylength(20).build();
		SRTInvalidConfigurationException keyError = assertThrows(SRTInvalidConfigurationException.class, badKey::validate);
		assertTrue(keyError.isRecoverableException());
		badKey.validate();
		assertFalse(badKey.getSRTSocketSettings().stream().anyMatch(s -> s.opt == 27));

		// With both errors the result is unrecoverable, and the message has one line per problem.
		SRTInvalidConfigurationException both = assertThrows(SRTInvalidConfigurationException.class,
				() -> builder().setPassphrase("short").setKeylength(20).build().validate());
		assertFalse(both.isRecoverableException());
		assertEquals(2, both.getMessage().split("\n").length);

		builder().setPassphrase("x".repeat(79)).setKeylength(32).build().validate();
		// A bad key length without a passphrase passes validation.
		builder().setKeylength(20).build().validate();
	}

	@Test
	void onlyTheSetValuesBecomeSocketSettings() {
		// Six set values give eight settings: options 26, 27, 23, 31, 49 and 16 in that order,
		// followed by 21 and 2, both false.
		List<SRTSocketSetting> settings = builder().setLatency(250).setPayloadSize(1000).setPassphrase("0123456789").setKeylength(24)
				.setTooLatePacketDrop(false).setMaxBandwidth(5000).build().getSRTSocketSettings();
		assertEquals(8, settings.size());
		assertEquals("0123456789", settings.get(0).valueString.get(null));
		assertEquals(26, settings.get(0).opt);
		assertEquals(27, settings.get(1).opt);
		assertEquals(24, settings.get(1).valueInt.get(0));
		assertEquals(23, settings.get(2).opt);
		assertEquals(250, settings.get(2).valueInt.get(0));
		assertEquals(31, settings.get(3).opt);
		assertFalse(settings.get(3).valueBoolean.get(true));
		assertEquals(49, settings.get(4).opt);
		assertEquals(16, settings.get(5).opt);
		assertEquals(21, settings.get(6).opt);
		assertFalse(settings.get(6).valueBoolean.get(true));
		assertEquals(2, settings.get(7).opt);
		assertFalse(settings.get(7).valueBoolean.get(true));

		List<SRTSocketSetting> withStream = builder().setStreamId("live").build().getSRTSocketSettings();
		// With only a stream id set, the list is 46, then 45 holding 66304, then 2. Option 2 ends
		// both lists.
		assertEquals(List.of(46, 45, 2), withStream.stream().map(s -> s.opt).toList());
		assertEquals(66304, withStream.get(1).valueInt.get(0));
	}
}
