package app.util.color;

/**
 * 颜色插值器。
 */
public class ColorInterpolator {
    /**
     * Public and mutable; changes take effect on the next interpolate call.
     */
    public int startColor;
    public int endColor;

    /**
     * {@code ColorInterpolator} 的构造方法
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     */
    public ColorInterpolator(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * 颜色插值
     * @param process 进度
     */
    public int interpolate(float process) {
        // Inputs are read as 24-bit RGB (alpha ignored), each channel on its own; e.g. start 0,
        // end 0xFF, process 0.5 gives blue delta 127, result 0xFF00007F.
        int deltaRed = (int) ((((endColor >> 16) & 0xFF) - ((startColor >> 16) & 0xFF)) * process);
        int deltaGreen = (int) ((((endColor >> 8) & 0xFF) - ((startColor >> 8) & 0xFF)) * process);
        int deltaBlue = (int) (((endColor & 0xFF) - (startColor & 0xFF)) * process);

        int red = ((startColor >> 16) & 0xFF) + deltaRed;
        int green = ((startColor >> 8) & 0xFF) + deltaGreen;
        int blue = (startColor & 0xFF) + deltaBlue;

        // 减去 0x1000000，使不带 alpha 的 RGB 结果变为不透明
        return red * 256 * 256 + green * 256 + blue - 16777216;
    }
}
