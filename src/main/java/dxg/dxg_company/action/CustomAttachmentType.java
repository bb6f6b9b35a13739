package dxg.dxg_company.action;

/**
 * 自定义消息Type
 */
public interface CustomAttachmentType {

    /**
     * 猜拳消息
     */
    int Guess = 1;
    /**
     * 阅后即焚
     */
    int SnapChat = 2;
    /**
     * 贴图
     */
    int Sticker = 3;

    int RTS = 4;//白板信息
    /**
     * 转账信息
     */
    int ZhuanZhang = 5;


}
