// Stand-in for NeoForge and the game client: boots the mod, then plays typed lines as the player.
package standin;

import aztech.modern_industrialization.MIBlock;

import com.brandon3055.draconicevolution.init.DEContent;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import icu.kudikan.mikubejsextend.MIKubeJSExtend;
import icu.kudikan.mikubejsextend.ModClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterRenderBuffersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.json.JsonParser;

public final class Game {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer(MIKubeJSExtend.MODID, modBus);
    public final Level serverLevel = new Level(false, null);
    public final Level clientLevel = new Level(true, serverLevel);
    public final Player player = new Player();
    public final Map<ResourceLocation, List<ItemStack>> tabs = new LinkedHashMap<>();
    public final RegisterRenderBuffersEvent renderBuffers = new RegisterRenderBuffersEvent();
    public final CommandDispatcher<CommandSourceStack> clientCommands = new CommandDispatcher<>();
    private final CommandDispatcher<CommandSourceStack> serverCommands = new CommandDispatcher<>();
    public final List<String> output = new ArrayList<>();
    public int permissionLevel = 4;

    // One boot per JVM, as the registries are global.
    public Game(Path gameDir, boolean withDraconicEvolution) throws Exception {
        FMLPaths.GAMEDIR.set(gameDir);
        Set<String> mods = new HashSet<>(Set.of("minecraft", "neoforge", MIKubeJSExtend.MODID, "modern_industrialization", "kubejs"));
        if (withDraconicEvolution) mods.add("draconicevolution");
        ModList.setLoaded(mods);
        // The other mods' blocks are registered as their classes load.
        Objects.requireNonNull(Blocks.AIR);
        Objects.requireNonNull(MIBlock.ITEM_INPUT_HATCH);
        if (withDraconicEvolution) Objects.requireNonNull(DEContent.STRUCTURE_BLOCK);

        ModLoadingContext.get().setActiveContainer(container);
        new MIKubeJSExtend(modBus, container);
        new ModClient(container);
        ModLoadingContext.get().setActiveContainer(null);
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        for (ResourceLocation tab : CreativeModeTabs.allTabs()) {
            tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        modBus.post(renderBuffers);
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));
        registerServerCommands();
        for (String mod : mods) loadLanguage(mod);

        print("Blocks: " + BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.namespace().equals(MIKubeJSExtend.MODID)).toList());
        print("Items: " + BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(MIKubeJSExtend.MODID)).toList());
        tabs.forEach((tab, items) -> print("Tab " + tab + ": " + items.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList()));
        print("Render buffers: " + renderBuffers.getRenderTypes());
        print("Configs: " + container.getConfigs().keySet());
        print("Config screen factory: " + container.getCustomExtension(IConfigScreenFactory.class).isPresent());
        StartupScripts.run(gameDir, this::print);
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "run"), true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) game.handle(line.stripLeading());
        }
    }

    public void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    // One typed line: a chat command, look, use, sneak use, tooltip or suggest.
    public void handle(String line) {
        String[] words = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                command(line.substring(1));
            } else if (words[0].equals("look") && words.length == 2 && Direction.byName(words[1]) != null) {
                player.facing = Direction.byName(words[1]);
            } else if (words[0].equals("use") || words[0].equals("sneak") && words.length > 1 && words[1].equals("use")) {
                int at = words[0].equals("sneak") ? 2 : 1;
                BlockPos pos = words.length == at ? null
                        : new BlockPos(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
                use(at == 2, pos);
            } else if (line.equals("tooltip")) {
                List<Component> lines = new ArrayList<>();
                if (!player.mainHand.isEmpty()) player.mainHand.appendHoverText(lines);
                lines.forEach(component -> print(component.getString()));
            } else if (words[0].equals("suggest")) {
                String partial = line.substring("suggest".length()).stripLeading().replaceFirst("^/", "");
                print("Suggestions: " + clientCommands.getCompletionSuggestions(partial, source(clientLevel)));
            } else {
                print("Unknown action: " + line);
            }
        } catch (RuntimeException e) {
            print("Error: " + e);
        }
        for (Component message : player.chat) {
            ClickEvent click = message.getStyle().clickEvent();
            print(message.getString() + (click == null ? "" : "  [click: " + click.action() + "]"));
        }
        player.chat.clear();
    }

    // A right-click runs on the client, then on the server, with the same held stack.
    private void use(boolean sneaking, BlockPos pos) {
        player.sneaking = sneaking;
        player.lookingAt = pos;
        ItemStack stack = player.mainHand;
        for (Level level : List.of(clientLevel, serverLevel)) {
            if (stack.isEmpty()) continue;
            InteractionResult result = pos == null ? InteractionResult.PASS
                    : stack.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP)));
            if (result == InteractionResult.PASS) stack.getItem().use(level, player, InteractionHand.MAIN_HAND);
        }
        player.sneaking = false;
    }

    private CommandSourceStack source(Level level) {
        return new CommandSourceStack(player, level, permissionLevel);
    }

    private void command(String input) {
        boolean client = clientCommands.hasCommand(input.split(" ")[0], source(clientLevel));
        try {
            (client ? clientCommands : serverCommands).execute(input, source(client ? clientLevel : serverLevel));
        } catch (CommandSyntaxException e) {
            print(e.getMessage());
        }
    }

    private void registerServerCommands() {
        serverCommands.register(Commands.literal("setblock").requires(source -> source.hasPermission(2))
                .then(Commands.argument("pos", BlockPosArgument.blockPos()).then(Commands.argument("block", StringArgumentType.word())
                        .executes(context -> {
                            BlockPos pos = BlockPosArgument.getLoadedBlockPos(context, "pos");
                            serverLevel.setBlock(pos, parseState(StringArgumentType.getString(context, "block")), 3);
                            player.sendSystemMessage(Component.literal("Changed the block at " + pos.toShortString()));
                            return 1;
                        }))));
        serverCommands.register(Commands.literal("give").requires(source -> source.hasPermission(2))
                .then(Commands.literal("@s").then(Commands.argument("item", StringArgumentType.word()).executes(context -> {
                    ResourceLocation id = ResourceLocation.parse(StringArgumentType.getString(context, "item"));
                    if (!BuiltInRegistries.ITEM.containsKey(id)) throw new CommandSyntaxException(() -> "Unknown item '" + id + "'");
                    player.mainHand = new ItemStack(BuiltInRegistries.ITEM.get(id));
                    player.sendSystemMessage(Component.literal("Gave 1 [" + id + "] to Player"));
                    return 1;
                }))));
    }

    // <block id>[<property>=<value>,...]
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState parseState(String text) throws CommandSyntaxException {
        String[] parts = text.split("[\\[\\]]");
        ResourceLocation id = ResourceLocation.parse(parts[0]);
        if (!BuiltInRegistries.BLOCK.containsKey(id)) throw new CommandSyntaxException(() -> "Unknown block type '" + id + "'");
        BlockState state = BuiltInRegistries.BLOCK.get(id).defaultBlockState();
        for (String pair : parts.length > 1 ? parts[1].split(",") : new String[0]) {
            String[] keyValue = pair.split("=");
            Property<?> property = state.getValues().keySet().stream().filter(p -> p.getName().equals(keyValue[0])).findFirst().orElse(null);
            Object value = property == null ? null : property.getPossibleValues().stream().filter(v -> v.toString().equals(keyValue[1])).findFirst().orElse(null);
            if (value == null) throw new CommandSyntaxException(() -> "Invalid property " + pair + " for " + id);
            state = state.setValue((Property) property, (Comparable) value);
        }
        return state;
    }

    private static void loadLanguage(String mod) throws Exception {
        try (InputStream in = Game.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json")) {
            if (in == null) return;
            Context context = Context.enter();
            try {
                Map<?, ?> entries = (Map<?, ?>) new JsonParser(context, context.initStandardObjects()).parseValue(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                entries.forEach((key, value) -> Component.LANGUAGE.put(key.toString(), value.toString()));
            } finally {
                Context.exit();
            }
        }
    }
}
