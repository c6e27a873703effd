// Stand-in for NeoForge and the game client: boots the mod, then plays typed lines as the player.
package standin;

import aztech.modern_industrialization.MIBlock;

import com.brandon3055.draconicevolution.init.DEContent;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import icu.kudikan.mikubejsextend.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.*;

import net.minecraft.commands.*;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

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
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines()
                .filter(line -> !line.isBlank()).forEach(line -> game.handle(line.stripLeading()));
    }

    public void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    // One typed line: a chat command, look, use, sneak use, tooltip or suggest.
    public void handle(String line) {
        String[] words = line.replaceFirst("^sneak use", "sneakuse").split("\\s+");
        try {
            switch (line.startsWith("/") ? "/" : words[0]) {
                case "/" -> command(line.substring(1));
                case "look" -> player.facing = Direction.byName(words[1]);
                case "use", "sneakuse" -> use(words);
                case "tooltip" -> {
                    List<Component> lines = new ArrayList<>();
                    player.mainHand.getItem().appendHoverText(player.mainHand, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
                    lines.forEach(component -> print(component.getString()));
                }
                case "suggest" -> print("Suggestions: " + clientCommands.getCompletionSuggestions(line.substring(8).replaceFirst("^/", ""), source(clientLevel)));
                default -> print("Unknown action: " + line);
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

    // A right-click on the top face of a block, or into the air, on the client and then the server.
    private void use(String[] words) {
        player.sneaking = words[0].equals("sneakuse");
        player.lookingAt = words.length < 4 ? null : new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        Item item = player.mainHand.getItem();
        for (Level level : item == null ? List.<Level>of() : List.of(clientLevel, serverLevel)) {
            // Every use hits the top face of the block, where the game uses the face the player
            // actually targets.
            if (player.lookingAt == null || item.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(player.lookingAt, Direction.UP))) == InteractionResult.PASS) {
                item.use(level, player, InteractionHand.MAIN_HAND);
            }
        }
        player.sneaking = false;
    }

    private CommandSourceStack source(Level level) {
        return new CommandSourceStack(player, level, permissionLevel);
    }

    // Client commands first, as the game does; everything else goes to the server.
    private void command(String input) {
        boolean client = clientCommands.hasCommand(input.split(" ")[0], source(clientLevel));
        try {
            (client ? clientCommands : serverCommands).execute(input, source(client ? clientLevel : serverLevel));
        } catch (CommandSyntaxException e) {
            print(e.getMessage());
        }
    }

    // /setblock <x> <y> <z> <block>[<property>=<value>] and /give @s <item>.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void registerServerCommands() {
        serverCommands.register(Commands.literal("setblock").requires(source -> source.hasPermission(2))
                .then(Commands.argument("pos", BlockPosArgument.blockPos()).then(Commands.argument("block", StringArgumentType.word()).executes(context -> {
                    // Splits on brackets and '=', so at most one property is set: stone[a=b,c=d]
                    // gives four parts and the state stays default, where Minecraft's /setblock
                    // sets each listed property.
                    String[] parts = StringArgumentType.getString(context, "block").split("[\\[=\\]]");
                    BlockState state = lookup(BuiltInRegistries.BLOCK, parts[0]).defaultBlockState();
                    if (parts.length == 3) {
                        Property property = state.getValues().keySet().stream().filter(p -> p.getName().equals(parts[1])).findFirst().orElseThrow();
                        state = state.setValue(property, (Comparable) property.getPossibleValues().stream().filter(v -> v.toString().equals(parts[2])).findFirst().orElseThrow());
                    }
                    BlockPos pos = BlockPosArgument.getLoadedBlockPos(context, "pos");
                    serverLevel.setBlock(pos, state, 3);
                    player.sendSystemMessage(Component.literal("Changed the block at " + pos.toShortString()));
                    return 1;
                }))));
        serverCommands.register(Commands.literal("give").requires(source -> source.hasPermission(2))
                .then(Commands.literal("@s").then(Commands.argument("item", StringArgumentType.word()).executes(context -> {
                    // Swaps in a single item as the main-hand stack, where Minecraft's /give adds
                    // to the inventory and takes a count.
                    player.mainHand = new ItemStack(lookup(BuiltInRegistries.ITEM, StringArgumentType.getString(context, "item")));
                    player.sendSystemMessage(Component.literal("Gave 1 [" + BuiltInRegistries.ITEM.getKey(player.mainHand.getItem()) + "] to Player"));
                    return 1;
                }))));
    }

    private static <T> T lookup(Registry<T> registry, String id) throws CommandSyntaxException {
        if (!registry.containsKey(ResourceLocation.parse(id))) throw new CommandSyntaxException(() -> "Unknown id '" + id + "'");
        return registry.get(ResourceLocation.parse(id));
    }

    // The lang files are flat string maps.
    private static void loadLanguage(String mod) throws IOException {
        try (InputStream in = Game.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json")) {
            if (in == null) return;
            // The pattern stops at an escaped quote, which Minecraft's JSON reader accepts.
            Matcher entry = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (entry.find()) Component.LANGUAGE.put(entry.group(1), entry.group(2));
        }
    }
}
