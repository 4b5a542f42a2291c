package q.rorbin.fastimagesize;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the FastImageSize library: reads an image's width and height from its file's
 * header (PNG, GIF, JPEG) without decoding its pixels.
 */
public class FastImageSize {
  private final String mPath;

  private FastImageSize(String path) {
    mPath = path;
  }

  public static FastImageSize with(String path) {
    return new FastImageSize(path);
  }

  /** Returns {width, height}, or {0, 0} when the file is no readable image of a known type. */
  public int[] get() {
    try (DataInputStream in =
        new DataInputStream(new BufferedInputStream(new FileInputStream(mPath)))) {
      int first = in.readUnsignedByte();
      int second = in.readUnsignedByte();
      if (first == 0x89 && second == 'P') {
        // Signature (8 bytes), IHDR length and type (8 bytes), then big-endian width and height.
        in.skipBytes(14);
        return new int[] {in.readInt(), in.readInt()};
      }
      if (first == 'G' && second == 'I') {
        // "GIF87a" or "GIF89a", then little-endian width and height.
        in.skipBytes(4);
        return new int[] {littleEndian(in), littleEndian(in)};
      }
      if (first == 0xFF && second == 0xD8) {
        return jpegSize(in);
      }
    } catch (IOException e) {
      // Not readable: no size.
    }
    return new int[] {0, 0};
  }

  private static int littleEndian(DataInputStream in) throws IOException {
    return in.readUnsignedByte() | in.readUnsignedByte() << 8;
  }

  /** Walks the JPEG segments up to the first start-of-frame, which holds height, then width. */
  private static int[] jpegSize(DataInputStream in) throws IOException {
    while (true) {
      int marker = in.readUnsignedByte();
      while (marker == 0xFF) {
        marker = in.readUnsignedByte();
      }
      int length = in.readUnsignedShort();
      boolean startOfFrame = marker >= 0xC0 && marker <= 0xCF
          && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
      if (startOfFrame) {
        in.skipBytes(1);
        int height = in.readUnsignedShort();
        return new int[] {in.readUnsignedShort(), height};
      }
      in.skipBytes(length - 2);
    }
  }
}
