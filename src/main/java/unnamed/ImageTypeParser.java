package unnamed;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads an image's type and EXIF orientation from its header; -1 means no orientation. */
public interface ImageTypeParser {
    ImageType parseType(InputStream inputStream) throws IOException;

    ImageType parseType(ByteBuffer byteBuffer);

    int parseOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException;
}
