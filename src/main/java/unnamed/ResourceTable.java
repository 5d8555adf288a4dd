/*
 * Static resource tables: two lists of image file names and a table of per-entry spawn counts.
 */
package unnamed;

public final class ResourceTable {
	/**
	 * File names of general images. A position in this array serves as that image's index.
	 */
	public static final String[] imageNames = new String[]{"zd_ptdj.png", "zd_djwq.png", "zd_yingzi.png", "tx_05.png", "mingzi.png", "mingzidiban.png", "zd_boss.png", "cj_wujiang.png", "cj_yingzi.png", "cj_wj_1.png", "cj_sb_1.png", "cj_zf_1.png", "cj_gy_1.png", "tx_01.png", "tx_02.png", "tx_03.png", "tx_04.png", "jinling.png", "cj_caocao.png", "z.png", "cj_laozhe.png", "cj_zayi.png", "cj_shusheng.png", "cunchudian.png", "cj_liubei.png", "expression.png", "daoju.png", "shui.png", "jiantou.png", "men_kuang.png", "xiaoren.png", "cj_shibing.png", "shu_jia.png", "cj_diaochan.png", "cj_wenguan.png", "cj_cunminnv.png", "cj_cuiminnan.png", "cj_xiaohuangmen.png", "cj_lvbu.png", "cj_dongzhuo.png", "shu1.png", "shu2.png", "shu3.png", "bbox.png", "rbox.png", "waker.gif"};
	/**
	 * File names of map images, in index order.
	 */
	public static final String[] mapImageNames = new String[]{"map0202.png", "map0401.png", "map0301.png", "map0501.png", "map0601.png", "map0101.png", "map0201.png"};
	/**
	 * Forty rows of three ints each. Every row repeats one value three times, and the rows made
	 * with new int[3] are all zeros.
	 */
	public static final int[][] spawnCounts = new int[][]{{5, 5, 5}, {5, 5, 5}, new int[3], new int[3], {6, 6, 6}, {5, 5, 5}, {5, 5, 5}, new int[3], new int[3], {2, 2, 2}, {1, 1, 1}, new int[3], {3, 3, 3}, {2, 2, 2}, {2, 2, 2}, new int[3], {2, 2, 2}, {1, 1, 1}, {1, 1, 1}, {5, 5, 5}, {2, 2, 2}, new int[3], new int[3], new int[3], {2, 2, 2}, {5, 5, 5}, {3, 3, 3}, new int[3], new int[3], {2, 2, 2}, {4, 4, 4}, {3, 3, 3}, {2, 2, 2}, new int[3], new int[3], {2, 2, 2}, {2, 2, 2}, {1, 1, 1}, new int[3], new int[3]};
}
