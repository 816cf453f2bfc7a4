// Forge stand-in: TOML through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class ForgeConfigSpec {
    private final Map<String, Object> defaults;
    private Map<String, Object> values;

    private ForgeConfigSpec(Map<String, Object> defaults) { this.defaults = defaults; }

    public Object get(String path) {
        if (values == null) throw new IllegalStateException("Cannot get config value before config is loaded");
        return values.get(path);
    }

    public void load(Path file) throws IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (FileConfig config = FileConfig.of(file, TomlFormat.instance())) {
            config.load();
            // add keeps any value already in the file unchecked; Forge's spec replaces invalid
            // values with defaults.
            defaults.forEach((path, value) -> config.add(path, value));
            config.save();
            values = new HashMap<>(config.valueMap());
        }
    }

    public static class Builder {
        private final Map<String, Object> defaults = new LinkedHashMap<>();

        public void define(String path, Object defaultValue) { defaults.put(path, defaultValue); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(defaults); }
    }
}
