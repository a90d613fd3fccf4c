/*
 * Part of the backend stand-in (see BackendServer): media made in code. A short WAV tone for
 * tracks and scenes, a plain one-colour PNG for artwork (the pitch and colour follow the name), and
 * an EPUB 3 of a few short chapters for e-books.
 */
package is.abide.stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Every tone lasts Content.AUDIO_SECONDS at 8000 samples a second, whatever the name. Only its
 * pitch changes, from 220 to 659 Hz by the name's hash, so the audio is always a generated tone
 * and never a recording.
 */
final class Media {
    private static final int RATE = 8000;

    private Media() {
    }

    /** A 16-bit mono WAV sine tone of Content.AUDIO_SECONDS. */
    static byte[] wav(String name) {
        int samples = RATE * Content.AUDIO_SECONDS;
        double pitch = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * pitch * i / RATE) * 8000));
        }
        return b.array();
    }

    /** A 64×64 PNG of one colour. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.4f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An EPUB 3 titled [title] with [chapters] short chapters, each a page, listed in its nav document. */
    static byte[] epub(String title, int chapters) throws IOException {
        StringBuilder items = new StringBuilder(), spine = new StringBuilder(), toc = new StringBuilder();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The book text is generated, not read from any file. Routes asks for three chapters for a
        // full book and one for a sample, and each chapter is a single line built from the title.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            zip.putNextEntry(first);
            zip.write(mimetype);
            for (int i = 1; i <= chapters; i++) {
                items.append("<item id=\"c").append(i).append("\" href=\"c").append(i).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(i).append("\"/>");
                toc.append("<li><a href=\"c").append(i).append(".xhtml\">Chapter ").append(i).append("</a></li>");
                put(zip, "OEBPS/c" + i + ".xhtml", xhtml("Chapter " + i, "<h1>Chapter " + i + "</h1><p>" + title
                        + ", chapter " + i + ". Be still, and know.</p>"));
            }
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/package.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            put(zip, "OEBPS/package.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"id\">" + title + "</dc:identifier><dc:title>" + title
                    + "</dc:title><dc:language>en</dc:language><meta property=\"schema:numberOfPages\">" + chapters + "</meta></metadata>"
                    + "<manifest><item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" + items + "</manifest>"
                    + "<spine>" + spine + "</spine></package>");
            put(zip, "OEBPS/nav.xhtml", xhtml("Contents", "<nav xmlns:epub=\"http://www.idpf.org/2007/ops\" epub:type=\"toc\"><ol>" + toc + "</ol></nav>"));
        }
        return out.toByteArray();
    }

    private static String xhtml(String title, String body) {
        return "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
