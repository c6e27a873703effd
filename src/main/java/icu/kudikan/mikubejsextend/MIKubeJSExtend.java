/*
 * Sets up the mod's item and block registries, the startup config and creative-tab placement. The
 * static fields queue one export item, one placeholder block and that block's item in deferred
 * registers when the class loads. The constructor then attaches both registers to the mod event
 * bus so the queued entries are created when registration runs. It also registers the startup
 * config spec and a listener that puts each item into a creative tab.
 */
package icu.kudikan.mikubejsextend;

import icu.kudikan.mikubejsextend.block.PlaceHolderBlock;
import icu.kudikan.mikubejsextend.item.DaoChuGongJuItem;

import java.util.logging.Logger;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

// 模组入口
@Mod(MIKubeJSExtend.MODID)
public class MIKubeJSExtend {
    // 模组的ID
    public static final String MODID = "mikubejsextend";

    // 日志
    public static final Logger LOGGER = Logger.getLogger(MODID);

    /**
     * Deferred item register for this mod id; entries added here exist only after it is registered
     * on the mod bus in the constructor.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    /**
     * Registered under the name "export"; the method reference receives the item properties built
     * by the register.
     */
    public static final DeferredItem<DaoChuGongJuItem> EXPORT_ITEM = ITEMS.registerItem("export", DaoChuGongJuItem::new);

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);

    /**
     * Copies every furnace property and then overrides the light level to 1 for all states;
     * PlaceHolderBlock::new receives the resulting properties.
     */
    public static final DeferredBlock<Block> PLACE_BLOCK = BLOCKS.registerBlock(
            "placeholder",
            PlaceHolderBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.FURNACE).lightLevel(state -> 1)
    );

    /**
     * Must be declared after PLACE_BLOCK because it reads that holder; the item takes the block's
     * registry name.
     */
    public static final DeferredItem<BlockItem> PLACE_BLOCK_ITEM = ITEMS.registerSimpleBlockItem(PLACE_BLOCK);


    // 模组构造函数
    public MIKubeJSExtend(IEventBus modEventBus, ModContainer modContainer) {
        // 注册配置文件
        modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.STARTUP, ModConfig.SPEC);

        // 注册物品
        ITEMS.register(modEventBus);

        // 注册方块
        BLOCKS.register(modEventBus);

        // 向创造模式标签中添加物品
        modEventBus.addListener(MIKubeJSExtend::addCreative);
    }

    // 向创造模式标签中添加物品
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Each event concerns one tab, so the export item lands only in tools and utilities, the
        // block item only in functional blocks, and other tabs get nothing.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(MIKubeJSExtend.EXPORT_ITEM);
        }else if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS){
            event.accept(MIKubeJSExtend.PLACE_BLOCK_ITEM);
        }
    }
}
