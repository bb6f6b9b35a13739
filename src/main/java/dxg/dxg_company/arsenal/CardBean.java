package dxg.dxg_company.arsenal;

/**
 * 选择器数据项（MyOrderActivity的cardItem列表的元素类型，列表目前未填充）。
 */
public class CardBean {
}
