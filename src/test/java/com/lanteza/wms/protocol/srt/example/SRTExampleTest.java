/*
 * Starts SRTExample as two separate JVMs from target/classes, passing on the native library path
 * property. It checks that 100,000 random bytes fed to "call" come out of "listen" unchanged over
 * an encrypted link. It then checks that a non-numeric port exits with status 2.
 */
package com.lanteza.wms.protocol.srt.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SRTExampleTest {
	static ProcessBuilder example(String... args) {
		List<String> command = new java.util.ArrayList<>(List.of(
				System.getProperty("java.home") + "/bin/java",
				"-Dcom.lanteza.wms.nativeLibPath=" + System.getProperty("com.lanteza.wms.nativeLibPath"),
				"-cp", new File("target/classes").getAbsolutePath(), SRTExample.class.getName()));
		command.addAll(List.of(args));
		// Standard error is discarded, so the child's status lines never fill an unread pipe.
		return new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD);
	}

	@Test
	void callDeliversStandardInputToListenByteForByte(@TempDir File dir) throws Exception {
		byte[] input = new byte[100_000];
		// A fixed seed makes the input the same on every run.
		new Random(1).nextBytes(input);
		File in = new File(dir, "in"), out = new File(dir, "out");
		Files.write(in.toPath(), input);
		int port;
		try (DatagramSocket socket = new DatagramSocket(0)) {
			port = socket.getLocalPort();
		}

		Process listen = example("listen", "127.0.0.1", "" + port, "0123456789ab").redirectOutput(out).start();
		try {
			// Gives the listener half a second to bind before the caller starts.
			Thread.sleep(500);
			Process call = example("call", "127.0.0.1", "" + port, "0123456789ab").redirectInput(in).start();
			assertTrue(call.waitFor(30, TimeUnit.SECONDS));
			assertEquals(0, call.exitValue());
			// Leaves the listener time to write the last blocks to the output file after the
			// caller exits.
			Thread.sleep(500);
			assertArrayEquals(input, Files.readAllBytes(out.toPath()));
		} finally {
			// The listener never exits on its own, so it is always destroyed.
			listen.destroy();
		}
		assertEquals(2, example("call", "127.0.0.1", "no-port").start().waitFor());
	}
}
