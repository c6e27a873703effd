// Stand-in for the loader's global property store that Mixin keeps its state in.
package standin.agent;

import java.util.*;

import org.spongepowered.asm.service.*;

public class GlobalProperties implements IGlobalPropertyService {
    private final Map<String, Object> properties = new HashMap<>();

    record Key(String name) implements IPropertyKey {
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(((Key) key).name()); }

    public void setProperty(IPropertyKey key, Object value) {
        if (value == null) properties.remove(((Key) key).name());
        else properties.put(((Key) key).name(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(((Key) key).name(), defaultValue); }

    public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(getProperty(key, (Object) defaultValue)); }
}
