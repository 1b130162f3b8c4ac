package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A ViewModel's tag store as the saved-state copy in BaselineProfileCodec reads it (ViewModel.getTag). */
public class SavedStateOwner {
    private final Map<String, Object> tags = new HashMap<>();

    /** The object stored under key, or null. */
    public Object getTag(String key) {
        synchronized (tags) {
            return tags.get(key);
        }
    }
}
