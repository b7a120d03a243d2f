// Stand-in for an NTP server: a loopback UDP server that answers SNTP client requests (RFC 4330) with this machine's clock, optionally shifted by a fixed offset.
package stubs.features;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers each 48-byte client packet (mode 3) with a server packet (mode 4, stratum 1): the
 * client's transmit time echoed as originate time, and receive/transmit times from
 * System.currentTimeMillis() + offsetMillis.
 * <p>
 * In a test: {@code SntpServer s = new SntpServer(0, 0).start();} and query 127.0.0.1 at
 * {@code s.getPort()} (the app's client uses port 123 by default: {@code new SntpServer(123, ..)}
 * needs root); {@code s.close()} at the end. Standalone: {@code java stubs.features.SntpServer [port [offsetMillis]]}.
 */
public class SntpServer implements AutoCloseable {

    private static final long OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L;

    private final DatagramSocket socket;
    private final long offsetMillis;
    private final AtomicInteger answered = new AtomicInteger();
    private Thread thread;

    public SntpServer(int port, long offsetMillis) throws SocketException {
        this.socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.offsetMillis = offsetMillis;
    }

    public SntpServer start() {
        thread = new Thread(this::serve, "sntp-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** How many requests have been answered. */
    public int getAnswered() {
        return answered.get();
    }

    private void serve() {
        byte[] buf = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buf, buf.length);
                socket.receive(request);
                long receive = System.currentTimeMillis() + offsetMillis;
                if (request.getLength() < 48 || (buf[0] & 0x7) != 3) {
                    continue;
                }
                byte[] reply = new byte[48];
                reply[0] = (byte) ((0 << 6) | (4 << 3) | 4); // LI 0, version 4, mode 4 (server)
                reply[1] = 1;                                // stratum 1
                reply[2] = 6;                                // poll
                reply[3] = (byte) -20;                       // precision
                // root delay and root dispersion: 0
                reply[12] = 'L'; reply[13] = 'O'; reply[14] = 'C'; reply[15] = 'L';
                writeTime(reply, 16, receive);                // reference time
                System.arraycopy(buf, 40, reply, 24, 8);      // originate = client's transmit
                writeTime(reply, 32, receive);
                writeTime(reply, 40, System.currentTimeMillis() + offsetMillis);
                socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                answered.incrementAndGet();
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void writeTime(byte[] b, int off, long millis) {
        long seconds = millis / 1000L + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000L) * 0x100000000L / 1000L;
        for (int i = 0; i < 4; i++) b[off + i] = (byte) (seconds >> (24 - 8 * i));
        for (int i = 0; i < 4; i++) b[off + 4 + i] = (byte) (fraction >> (24 - 8 * i));
    }

    @Override
    public void close() {
        socket.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 123;
        long offset = args.length > 1 ? Long.parseLong(args[1]) : 0;
        SntpServer s = new SntpServer(port, offset).start();
        System.out.println("SNTP stand-in on 127.0.0.1:" + s.getPort());
        s.thread.join();
    }
}
