/*
 * Computes contact mechanics results for four input cases read from a HistoryItem. Each public
 * calculate method chains private helpers in the same order: effective radius, combined modulus,
 * contact size, area, mean pressure, maximum pressure and approach. createResult then packs the
 * values into a CalculationResult. The helpers keep no state and each logs its value under one
 * tag. The inputs are not checked, so zero or negative radii, lengths or moduli give infinities or
 * NaN rather than exceptions.
 */
package sollatix.com.hertzianpressing.formulas;

import android.util.Log;

import sollatix.com.hertzianpressing.calculation.data.CalculationResult;
import sollatix.com.hertzianpressing.history.data.HistoryItem;

public abstract class CalculatorUtils {
    private static final String tag = "CalculatorUtils";

    public static final String getTag() {
        return tag;
    }

    public static final CalculatorUtils.Companion companion = new CalculatorUtils.Companion();

    public static final class Companion {
        /**
         * Computes rho = 1/(2/r1 + 2/r2), half the usual combined radius; for r1 = r2 = 10 this
         * gives 1/(0.2 + 0.2) = 2.5.
         */
        private final double combinedRadius(double radius1, double radius2) {
            double rho = 1 / (2 / radius1 + (double) 2 / radius2);
            Log.d(getTag(), "rho " + rho);
            return rho;
        }

        /**
         * Computes E = 2/((1-v1²)/E1 + (1-v2²)/E2); with v = 0.3 and E = 210000 on both sides,
         * each term is 0.91/210000 ≈ 4.333e-6, so E ≈ 230769.
         */
        private final double combinedModulus(double v1, double v2, double e1, double e2) {
            double modulus = 2 / (((double) 1 - Math.pow(v1,  2.0)) / e1 + ((double) 1 - Math.pow(v2,  2.0)) / e2);
            Log.d(getTag(), "E " + modulus);
            return modulus;
        }

        /**
         * Computes a = cbrt(3·F·rho/E); F = 1000, rho = 2.5 and E = 230769 give cbrt(0.0325) ≈
         * 0.319. A negative base yields NaN, because Math.pow with a fractional exponent does so.
         */
        private final double contactRadius(double force, double rho, double modulus) {
            double radius = Math.pow(3 * force * (rho / modulus),  0.3333333333333333);
            Log.d(getTag(), "a " + radius);
            return radius;
        }

        /**
         * (sqrt(pi)·a)² equals pi·a², so a = 0.319 gives about 0.320.
         */
        private final double contactArea(double a) {
            double scaledRadius = Math.sqrt(Math.PI) * a;
            String logTag = getTag();
            String message = "A " + Math.pow(scaledRadius,2.0);
            Log.d(logTag, message);
            return Math.pow(scaledRadius,2.0);
        }

        /**
         * Mean pressure is F/(pi·a²); continuing the example, 1000/0.320 ≈ 3127.
         */
        private final double meanPressure(double force, double contactRadius) {
            double area = Math.pow(contactRadius,2.0) * Math.PI;
            double pressure = force / area;
            Log.d(getTag(), "p_middle " + pressure);
            return pressure;
        }

        /**
         * The peak is 1.5 times the mean, so 3127 becomes about 4690.
         */
        private final double maxPressure(double pMiddle) {
            double pMax = 3 * pMiddle / 2;
            Log.d(getTag(), "p_max " + pMax);
            return pMax;
        }

        /**
         * Computes delta = cbrt(9F²/(8·rho·E²)); the example inputs give cbrt(8.45e-6) ≈ 0.0204.
         */
        private final double approachDistance(double force, double rho, double modulus) {
            double numerator = 9 * Math.pow((force),2.0);
            double delta = Math.pow(numerator / (8.0 * rho * Math.pow(modulus,2.0)),  0.3333333333333333);
            Log.d(getTag(), "delta " + delta);
            return delta;
        }

        /**
         * Returns radius/2 and uses only the first radius; 10 gives 5.
         */
        private final double halfDiameterRadius(double radius) {
            double rho = 1 / (2 / radius);
            Log.d(getTag(), "rho " + rho);
            return rho;
        }

        /**
         * Same formula as combinedModulus; the caller passes v1, v2, e1, e2 in that order.
         */
        private final double combinedModulusAlt(double len1, double len2, double width1, double width2) {
            double modulus = 2 / (((double) 1 - Math.pow(len1,2.0)) / width1 + ((double) 1 - Math.pow(len2,2.0)) / width2);
            Log.d(getTag(), "E " + modulus);
            return modulus;
        }

        private final double contactRadiusAlt(double force, double rho, double modulus) {
            double base = 3 * force * (rho / modulus);
            double radius = Math.pow(base,  0.3333333333333333);
            Log.d(getTag(), "a " + radius);
            return radius;
        }

        /**
         * Gives the same value as contactArea, computed directly as pi·a².
         */
        private final double contactAreaAlt(double a) {
            double area = Math.PI * Math.pow(a,2.0);
            Log.d(getTag(), "A " + area);
            return area;
        }

        private final double meanPressureAlt(double force, double contactRadius) {
            double area = Math.pow(contactRadius,2.0) * Math.PI;
            double pressure = force / area;
            Log.d(getTag(), "p_middle " + pressure);
            return pressure;
        }

        private final double maxPressureAlt(double pMiddle) {
            double pMax = 3 * pMiddle / 2;
            Log.d(getTag(), "p_max " + pMax);
            return pMax;
        }

        private final double approachDistanceAlt(double force, double rho, double modulus) {
            double numerator = 9 * Math.pow(force,2.0);
            double ratio = numerator / (8.0 * rho * Math.pow(modulus,2.0));
            double delta = Math.pow(ratio,  0.3333333333333333);
            Log.d(getTag(), "delta " + delta);
            return delta;
        }

        /**
         * Unlike combinedRadius, this is not halved: 1/(1/r1 + 1/r2), so 10 and 10 give 5. The log
         * line also prints 1/r1, the constant 0.5 and both radii.
         */
        private final double combinedRadiusAlt(double radius1, double radius2) {
            double inverseRadius1 = (double)1 / radius1;
            double rho = 1 / ((double)1 / radius2 + (double)1 / radius1);
            String logTag = getTag();
            StringBuilder message = new StringBuilder();
            String prefix = "rho " + rho + " ";
            message.append(prefix).append(inverseRadius1).append(" ").append(0.5).append(" ").append(radius1).append(" ").append(radius2);
            Log.d(logTag, message.toString());
            return rho;
        }

        private final double combinedModulusLogged(double v1, double v2, double e1, double e2) {
            double modulus = 2 / (((double)1 - Math.pow(v1,2.0)) / e1 + ((double)1 - Math.pow(v2,2.0)) / e2);
            Log.d(getTag(), "E " + modulus);
            return modulus;
        }

        /**
         * Half-width b = 1.596·sqrt(F·rho/(L·E)); F = 1000, rho = 5, L = 20 and E = 230769 give
         * sqrt(0.001083) ≈ 0.0329, so b ≈ 0.0525.
         */
        private final double ellipticalContactRadius(double load, double radius, double len, double modulus) {
            double halfWidth = Math.pow(load * radius / (len * modulus),  0.5) * 1.596;
            Log.d(getTag(), "a " + halfWidth);
            return halfWidth;
        }

        /**
         * Returns the strip area 2·b·L rather than a diameter; 2·0.0525·20 ≈ 2.10.
         */
        private final double contactDiameter(double halfWidth, double length) {
            double area = 2.0 * halfWidth * length;
            Log.d(getTag(), "A " + area);
            return area;
        }

        /**
         * Peak = 4/pi times the mean; a mean of 1000/2.10 ≈ 476 gives about 606.
         */
        private final double maxPressureCircular(double pMiddle) {
            double pMax = 4 * pMiddle / Math.PI;
            Log.d(getTag(), "p_max " + pMax);
            return pMax;
        }

        /**
         * contactDiameter here is the strip area from contactDiameter, so this is force per area.
         */
        private final double meanPressureRatio(double force, double contactDiameter) {
            double pressure = force / contactDiameter;
            Log.d(getTag(), "p_middle " + pressure);
            return pressure;
        }

        /**
         * Takes its arguments as v1, e1, v2, e2, which differs from the other modulus helpers;
         * calculateLayerResult passes them in this order.
         */
        private final double combinedModulusThird(double v1, double e1, double v2, double e2) {
            double modulus = 2 / ((1 - Math.pow(v1,2.0)) / e1 + (1 - Math.pow(v2,2.0)) / e2);
            Log.d(getTag(), "E " + modulus);
            return modulus;
        }

        /**
         * Returns the radius unchanged and only logs it.
         */
        private final double reducedRadius(double radius) {
            Log.d(getTag(), "rho " + radius);
            return radius;
        }

        private final double contactDiameterAlt(double halfWidth, double length) {
            double area = 2.0 * halfWidth * length;
            Log.d(getTag(), "A " + area);
            return area;
        }

        private final double ellipticalContactRadiusAlt(double load, double radius, double len, double modulus) {
            double halfWidth = Math.pow(load * radius / (len * modulus),  0.5) * 1.596;
            Log.d(getTag(), "a " + halfWidth);
            return halfWidth;
        }

        private final double maxPressureCircularAlt(double pMiddle) {
            double pMax = 4 * pMiddle / Math.PI;
            Log.d(getTag(), "pmax " + pMax);
            return pMax;
        }

        private final double meanPressureRatioAlt(double force, double contactDiameter) {
            double pressure = force / contactDiameter;
            String logTag = getTag();
            String message = "p_middle " + pressure;
            Log.d(logTag, message);
            return pressure;
        }

        /**
         * delta = 2F/(pi·L) · Σ (1-vi²)/Ei · (ln(2·ri/b) + 0.407), using each body's own radius
         * and the half-width b. A b of 0 makes the logarithm infinite.
         */
        private final double approachDistanceFull(
                double load, double length,
                double v1, double e1, double r1, double bhertz, double v2,
                double e2, double r2) {
            double delta;
            delta = 2 * load / (Math.PI * length) * ((1 - Math.pow(v1, 2.0)) / e1 * (Math.log(2 * r1 / bhertz) + 0.407) + (1 - Math.pow(v2, 2.0)) / e2 * (Math.log(2 * r2 / bhertz) + 0.407));
            String logTag = getTag();
            StringBuilder message = new StringBuilder();
            Log.d(logTag, message.append("delta ").append(delta).toString());
            return delta;
        }

        /**
         * offsetTerm is 0 for any nonzero contactSize and NaN when contactSize is 0. Result =
         * pMax·sqrt(1-(x/a)²), so x = a/2 gives 0.866·pMax, and |x| > a gives NaN.
         */
        public final double pressureProfile(double position, double contactSize, double pMax) {
            double offsetTerm = 0 / contactSize * 0 / contactSize;
            double radicand = 1.0 - Math.pow(position / contactSize, 2.0) - offsetTerm;
            double root = Math.pow(radicand, (double) 0.5F);
            return pMax * root;
        }

        /**
         * width only enters offsetTerm, so it changes nothing unless it is 0, which makes the
         * result NaN.
         */
        public final double pressureProfileScaled(double position, double contactSize, double width, double pMax) {
            double offsetTerm = 0 / width * 0 / width;
            double radicand = 1.0 - Math.pow(position / contactSize, 2.0) - offsetTerm;
            double root = Math.pow(radicand, (double) 0.5F);
            return pMax * root;
        }

        /**
         * Only the first body's term uses ln(2·rho/b). The second adds 0.407 directly to
         * (1-v2²)/E2.
         */
        private final double approachDistanceSimple(    double load, double len,
                double v1, double e1, double rho, double bhertz, double v2, double e2) {
            double delta = 2 * load / (Math.PI * len) * ((1 - Math.pow(v1, 2.0)) / e1 * (Math.log(2 * rho / bhertz) + 0.407) + ((1 - Math.pow(v2, 2.0)) / e2 + 0.407));
            String logTag = getTag();
            StringBuilder message = new StringBuilder();
            Log.d(logTag, message.append("delta ").append(delta).toString());
            return delta;
        }

        /**
         * Uses both radii. Contact length is reported as 0.
         */
        public final CalculationResult calculateBallResult(HistoryItem inputValues) {
            double rho = combinedRadius(inputValues.getRadius1(), inputValues.getRadius2());
            double modulus = combinedModulus(inputValues.getV1(), inputValues.getV2(), inputValues.getE1(), inputValues.getE2());
            double contactSize = contactRadius(inputValues.getForce(), rho, modulus);
            double ma = contactArea(contactSize);
            double pMiddle = meanPressure(inputValues.getForce(), contactSize);
            double pMax = maxPressure(pMiddle);
            double delta = approachDistance(inputValues.getForce(), rho, modulus);
            return this.createResult(inputValues.getType(), rho, contactSize, ma, modulus, pMiddle, pMax, delta, (double) 0.0F);
        }

        /**
         * Uses only radius1 and halves it. Otherwise it follows the same chain as the ball case,
         * and length is reported as 0.
         */
        public final CalculationResult calculateCylinderResult(HistoryItem inputValues) {
            double rho = halfDiameterRadius(inputValues.getRadius1());
            double modulus = combinedModulusAlt(inputValues.getV1(), inputValues.getV2(), inputValues.getE1(), inputValues.getE2());
            double contactSize = contactRadiusAlt(inputValues.getForce(), rho, modulus);
            double ma = contactAreaAlt(contactSize);
            double pMiddle = meanPressureAlt(inputValues.getForce(), contactSize);
            double pMax = maxPressureAlt(pMiddle);
            double delta = approachDistanceAlt(inputValues.getForce(), rho, modulus);
            return this.createResult(inputValues.getType(), rho, contactSize, ma, modulus, pMiddle, pMax, delta, (double) 0.0F);
        }

        /**
         * contactSize is the half-width b. ma is the strip area b·L, which also feeds the mean
         * pressure. The approach uses the raw radii and b rather than rho.
         */
        public final CalculationResult calculateCylinderLayerResult(HistoryItem inputValues) {
            double rho = combinedRadiusAlt(inputValues.getRadius1(), inputValues.getRadius2());
            double modulus = combinedModulusLogged(inputValues.getV1(), inputValues.getV2(), inputValues.getE1(), inputValues.getE2());
            double length = inputValues.getLength1();
            double contactSize = ellipticalContactRadius(inputValues.getForce(), rho, length, modulus);
            double ma = contactDiameter(contactSize, length);
            double pMiddle = meanPressureRatio(inputValues.getForce(), ma);
            double pMax = maxPressureCircular(pMiddle);
            double delta = approachDistanceFull(inputValues.getForce(), length, inputValues.getV1(), inputValues.getE1(), inputValues.getRadius1(), contactSize, inputValues.getV2(), inputValues.getE2(), inputValues.getRadius2());
            return this.createResult(inputValues.getType(), rho, contactSize, ma, modulus, pMiddle, pMax, delta, length);
        }

        /**
         * rho is radius1 as given. The modulus helper needs its arguments in v1, e1, v2, e2 order.
         */
        public final CalculationResult calculateLayerResult(HistoryItem inputValues) {
            double rho = reducedRadius(inputValues.getRadius1());
            double modulus = combinedModulusThird(inputValues.getV1(), inputValues.getE1(), inputValues.getV2(), inputValues.getE2());
            double length = inputValues.getLength1();
            double contactSize = ellipticalContactRadiusAlt(inputValues.getForce(), rho, length, modulus);
            double ma = contactDiameterAlt(contactSize, length);
            double pMiddle = meanPressureRatioAlt(inputValues.getForce(), ma);
            double pMax = maxPressureCircularAlt(pMiddle);
            double delta = approachDistanceSimple(inputValues.getForce(), length, inputValues.getV1(), inputValues.getE1(), rho, contactSize, inputValues.getV2(), inputValues.getE2());
            return this.createResult(inputValues.getType(), rho, contactSize, ma, modulus, pMiddle, pMax, delta, length);
        }

        /**
         * ma receives the contact size (radius or half-width) and mA receives the area, so callers
         * must keep this argument order.
         */
        private final CalculationResult createResult(int type, double rho, double ma, double mA, double me, double pMiddle, double pMax, double delta, double ml) {
            CalculationResult result = new CalculationResult();
            result.setType(type);
            result.setRho(rho);
            result.setMa(ma);
            result.setMA(mA);
            result.setMe(me);
            result.setPMiddle(pMiddle);
            result.setPMax(pMax);
            result.setDelta(delta);
            result.setMl(ml);
            return result;
        }

        private Companion() {
        }

    }
}
