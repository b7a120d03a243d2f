/*
 * Finds an APK's signers by two routes. ZipSource.readSignatures locates the APK Signing Block
 * from the ZIP end record, walks its ID-value pairs and parses the v2, v3 and v3.1 signer lists,
 * each kept to the first certificate per signer. It then adds the JAR signer taken from the first
 * verified entry. FileSource is the entry point: openZip checks the path is a regular file before
 * any reading. Malformed data gives empty lists instead of errors, except IO failures while
 * locating the block.
 */
package com.calveria.android.i;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads the signers of an APK: the JAR (v1) signature and the v2, v3 and v3.1 blocks of the APK
 * Signing Block that stands before the ZIP central directory.
 */
public final class ApkSignatures {

    /**
     * Signature of the ZIP end-of-central-directory record, compared as a little-endian int.
     */
    private static final int EOCD_MAGIC = 0x06054b50;
    /**
     * The two halves of the 16-byte block magic, compared as little-endian longs at footer offsets
     * 8 and 16.
     */
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    /**
     * Pair IDs that decide which signer list a pair's value fills; pairs with any other ID are
     * skipped.
     */
    private static final int V2_ID = 0x7109871a;
    private static final int V3_ID = 0xf05368c0;
    private static final int V31_ID = 0x1b93ad61;

    private ApkSignatures() {
    }

    /** One signer and the first certificate of its chain. */
    public static final class Signer {
        private final Certificate certificate;

        Signer(Certificate certificate) {
            this.certificate = certificate;
        }

        public Certificate certificate() {
            return certificate;
        }
    }

    /** The signers found per scheme. */
    public static final class SignatureBlock {
        private final List<Signer> v1;
        private final List<Signer> v2;
        private final List<Signer> v3;
        private final List<Signer> v31;

        SignatureBlock(List<Signer> v1, List<Signer> v2, List<Signer> v3, List<Signer> v31) {
            this.v1 = v1;
            this.v2 = v2;
            this.v3 = v3;
            this.v31 = v31;
        }

        public boolean hasV1Signers() {
            return !v1.isEmpty();
        }

        public List<Signer> v1Signers() {
            return v1;
        }

        public boolean hasV2Signers() {
            return !v2.isEmpty();
        }

        public List<Signer> v2Signers() {
            return v2;
        }

        /**
         * Reports on the v3.1 list, the same list the accessor below returns.
         */
        public boolean hasSigningBlockV2() {
            return !v31.isEmpty();
        }

        public List<Signer> signingBlockV2Signers() {
            return v31;
        }

        public boolean hasV3Signers() {
            return !v3.isEmpty();
        }

        public List<Signer> v3Signers() {
            return v3;
        }
    }

    /** An APK file on disk. */
    public static final class FileSource {
        private final File file;

        public FileSource(File file) {
            this.file = file;
        }

        public ZipSource openZip() throws IOException {
            if (!file.isFile()) throw new IOException("not a file: " + file);
            return new ZipSource(file);
        }
    }

    /** The APK opened as a ZIP archive. */
    public static final class ZipSource {
        private final File file;

        ZipSource(File file) {
            this.file = file;
        }

        public SignatureBlock readSignatures() throws IOException {
            List<Signer> v2 = new ArrayList<>();
            List<Signer> v3 = new ArrayList<>();
            List<Signer> v31 = new ArrayList<>();
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                ByteBuffer block = signingBlock(raf);
                if (block != null) {
                    // Each pair is an 8-byte length, counting the 4-byte ID and the value, then
                    // the ID. Fewer than 12 bytes left cannot hold another pair, and an impossible
                    // length ends the walk with the lists found so far.
                    while (block.remaining() >= 12) {
                        long pairLength = block.getLong();
                        if (pairLength < 4 || pairLength > block.remaining()) break;
                        int id = block.getInt();
                        // The slice also moves block past the value, so unknown IDs are skipped. A
                        // repeated ID replaces the earlier list.
                        ByteBuffer value = slice(block, (int) pairLength - 4);
                        if (id == V2_ID) v2 = signers(value);
                        else if (id == V3_ID) v3 = signers(value);
                        else if (id == V31_ID) v31 = signers(value);
                    }
                }
            }
            // The v1 signer is read after the RandomAccessFile is closed, by reopening the file as
            // a JarFile.
            return new SignatureBlock(v1Signers(file), v2, v3, v31);
        }
    }

    private static ByteBuffer signingBlock(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        // The end record is at least 22 bytes and may carry a comment of up to 65535 bytes, so the
        // last 65557 bytes, or the whole file if shorter, must contain it. The scan runs backwards
        // from the last place it could start.
        int tail = (int) Math.min(length, 65557);
        byte[] end = new byte[tail];
        raf.seek(length - tail);
        raf.readFully(end);
        ByteBuffer buffer = ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = -1;
        for (int i = tail - 22; i >= 0; i--) {
            if (buffer.getInt(i) == EOCD_MAGIC) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) return null;
        // The central directory's start offset is the unsigned int 16 bytes into the end record.
        long cdOffset = buffer.getInt(eocd + 16) & 0xffffffffL;
        if (cdOffset < 32) return null;
        byte[] footer = new byte[24];
        raf.seek(cdOffset - 24);
        raf.readFully(footer);
        ByteBuffer foot = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        // The footer just before the central directory holds the block size, 8 bytes, then the
        // 16-byte magic.
        long blockSize = foot.getLong(0);
        if (foot.getLong(8) != BLOCK_MAGIC_LO || foot.getLong(16) != BLOCK_MAGIC_HI) return null;
        // The block's leading 8-byte size field must also fit before the central directory, hence
        // cdOffset - 8. Example: cdOffset 10000 and blockSize 4096 read 4072 pair bytes from
        // offset 5904 up to the footer at 9976.
        if (blockSize < 24 || blockSize > cdOffset - 8 || blockSize > Integer.MAX_VALUE) return null;
        byte[] pairs = new byte[(int) blockSize - 24];
        raf.seek(cdOffset - blockSize);
        raf.readFully(pairs);
        return ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static List<Signer> signers(ByteBuffer value) {
        List<Signer> result = new ArrayList<>();
        try {
            // Layout: a list of signers, each holding signed data whose first field is skipped and
            // whose second is the certificate list. Only the first certificate of each signer is
            // kept. A parse error stops the walk but keeps the signers already added.
            ByteBuffer signers = lengthPrefixed(value);
            while (signers.hasRemaining()) {
                ByteBuffer signer = lengthPrefixed(signers);
                ByteBuffer signedData = lengthPrefixed(signer);
                lengthPrefixed(signedData);
                ByteBuffer certificates = lengthPrefixed(signedData);
                if (certificates.hasRemaining()) {
                    ByteBuffer der = lengthPrefixed(certificates);
                    byte[] bytes = new byte[der.remaining()];
                    der.get(bytes);
                    result.add(new Signer(CertificateFactory.getInstance("X.509")
                            .generateCertificate(new ByteArrayInputStream(bytes))));
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    private static List<Signer> v1Signers(File file) {
        // Opens the jar with verification on, so an entry's certificates become available once its
        // data has been read to the end.
        try (JarFile jar = new JarFile(file, true)) {
            byte[] buffer = new byte[8192];
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                // Only the first regular entry outside META-INF decides the result: one signer
                // from its first certificate, or an empty list if it is unsigned.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) continue;
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buffer) != -1) {
                        // the certificates are known once the entry has been read to the end
                    }
                }
                Certificate[] certificates = entry.getCertificates();
                if (certificates != null && certificates.length > 0) {
                    return Collections.singletonList(new Signer(certificates[0]));
                }
                return Collections.emptyList();
            }
        } catch (Exception ignored) {
        }
        return Collections.emptyList();
    }

    private static ByteBuffer lengthPrefixed(ByteBuffer source) throws IOException {
        // Reads a 4-byte little-endian size and returns that many bytes as a view. A negative size
        // or one beyond what remains throws, which the callers treat as the end of the data.
        if (source.remaining() < 4) throw new IOException("truncated");
        int size = source.getInt();
        if (size < 0 || size > source.remaining()) throw new IOException("bad length " + size);
        return slice(source, size);
    }

    private static ByteBuffer slice(ByteBuffer source, int size) {
        // The view shares the source's bytes. The order is set again because a fresh slice reads
        // big-endian. The source moves past the view, and size must not exceed source.remaining().
        ByteBuffer copy = source.slice().order(ByteOrder.LITTLE_ENDIAN);
        copy.limit(size);
        source.position(source.position() + size);
        return copy;
    }
}
