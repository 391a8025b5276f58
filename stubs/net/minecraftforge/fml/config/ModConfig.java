// Stand-in for Forge's ModConfig: a registered config file, loaded with night-config and watched
// for changes. Not Forge.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileWatcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModConfig {
    /**
     * Only COMMON here; Forge also has CLIENT and SERVER.
     */
    public enum Type {
        COMMON
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;
    private Path file;

    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    /**
     * Host side: loads the file (defaults written when missing), posts Loading, then reloads it on
     * each change and posts Reloading.
     */
    public void load(Path configDir, EventBus modBus) {
        file = configDir.resolve(fileName);
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        config.load();
        spec.setConfig(config);
        modBus.post(new ModConfigEvent.Loading(this));
        try {
            FileWatcher.defaultInstance().setWatch(file, () -> {
                config.load();
                spec.setConfig(config);
                modBus.post(new ModConfigEvent.Reloading(this));
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Host side: stops watching the file. */
    public void unwatch() {
        FileWatcher.defaultInstance().removeWatch(file);
    }
}
