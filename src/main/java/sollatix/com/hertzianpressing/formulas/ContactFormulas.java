package sollatix.com.hertzianpressing.formulas;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds the display formulas for the four contact types as math markup strings. All access goes
 * through the static companion.
 */
public abstract class ContactFormulas {

    public static final Companion companion = new Companion(null);


    //--- Sphere-Sphere contact formula ---//

    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        /**
         * main methode for requesting contact type dependent html formulas
         * @param i The contact type
         * @return html formula
         */
        public final String getFormula(int i) {
            // Type codes are 0 sphere-sphere, 1 sphere-plane, 2 cylinder-cylinder and 3
            // cylinder-plane, the same codes ContactResources uses. Any other value throws, so a
            // new contact type needs a case here too.
            switch (i) {
                case 0:
                    return sphereSphereFormulas();
                case 1:
                    return spherePlaneFormulas();
                case 2:
                    return cylinderCylinderFormulas();
                case 3:
                    return cylinderPlaneFormulas();
                default:
                    throw new IllegalArgumentException("Unknown type expected " + i);
            }
        }

        /**
         * Returns all formula in sorted order
         * @return formula
         */
        public final String sphereSphereFormulas() {
            // Each part opens or closes a $$ block, so the parts pair up on display lines: rho
            // with E, a with A, mean with max pressure, and the approach alone. Reordering or
            // dropping one part leaves a $$ delimiter unbalanced.
            return sphereSphereRho() + sphereSphereModulus() + sphereSphereHalfWidth() +
                    sphereSphereContactArea() + sphereSphereMeanPressure() +
                    sphereSphereMaxPressure() + sphereSphereApproach();
        }

        // rho *
        public final String sphereSphereRho() {
            // Opens the $$ block that sphereSphereModulus closes. The trailing comma and spaces
            // separate the two formulas on one line.
            return "$$rho = \\frac{1}{(\\frac{2}{r1}) + (\\frac{2}{r2})},  ";
        }

        // e *
        public final String sphereSphereModulus() {
            return "E = \\frac{2}{\\frac{1-q1^2}{e1} + \\frac{1-q2^2}{e2}}$$";
        }

        // a: Half width of the contact area
        public final String sphereSphereHalfWidth() {
            return "$$a = (3*f*\\frac{rho}{E})^\\frac{1}{3},  ";
        }

        // A: Contact area
        public final String sphereSphereContactArea() {
            return "A = PI*a^2$$";
        }

        public final String sphereSphereMeanPressure() {
            return "$$p_{middle} = \\frac{f}{PI*a^2},  ";
        }

        // p max
        public final String sphereSphereMaxPressure() {
            // Max pressure is 1.5 times the mean. For example, a mean of 100 gives a max of 150.
            return "p_{max} = \\frac{3*p_{middle}}{2}$$";
        }

        // delta: approach of two spherical bodies
        public final String sphereSphereApproach() {
            return "$$delta = (\\frac{9*f^2}{8*rho*e^2})^\\frac{1}{3}$$";
        }

        //--- Sphere-Plane contact formula ---//

        /**
         * Returns all formula in sorted order
         * @return formula
         */
        public final String spherePlaneFormulas() {
            return spherePlaneRho() + spherePlaneModulus() + spherePlaneHalfWidth() +
                    spherePlaneContactArea() + spherePlaneMeanPressure() +
                    spherePlaneMaxPressure() + spherePlaneApproach();
        }

        // rho
        public final String spherePlaneRho() {
            // Only the r1 term enters here, unlike the two-radius sum for sphere-sphere.
            return "$$rho = \\frac{1}{\\frac{2}{r1}},  ";
        }

        // e
        public final String spherePlaneModulus() {
            return "E = \\frac{2}{\\frac{1-q1^2}{e1} + \\frac{1-q2^2}{e2}}$$";
        }

        // a: Half width of the contact area
        public final String spherePlaneHalfWidth() {
            return "$$a = (3*f*\\frac{rho}{e})^\\frac{1}{3},  ";
        }

        // A: Contact area
        public final String spherePlaneContactArea() {
            return "A = PI*a^2$$";
        }

        public final String spherePlaneMeanPressure() {
            return "$$p_{middle} = \\frac{f}{PI*a^2}, ";
        }

        // p max
        public final String spherePlaneMaxPressure() {
            return "p_{max} = \\frac{3*p_{middle}}{2}$$";
        }

        // delta: approach of the two bodies
        public final String spherePlaneApproach() {
            return "$$delta = (\\frac{9*f^2}{8*rho*e^2})^\\frac{1}{3}$$";
        }

        //--- Cylinder-Cylinder contact formula ---//

        /**
         * Returns all formula in sorted order
         * @return formula
         */
        public final String cylinderCylinderFormulas() {
            return cylinderCylinderRho() + cylinderCylinderModulus() + cylinderCylinderHalfWidth() +
                    cylinderCylinderContactArea() + cylinderCylinderMeanPressure() +
                    cylinderCylinderMaxPressure() + cylinderCylinderApproach();
        }

        // rho *
        public final String cylinderCylinderRho() {
            return "$$rho = \\frac{1}{\\frac{1}{r1} + \\frac{1}{r2}},  ";
        }

        // e *
        public final String cylinderCylinderModulus() {
            return "E = \\frac{2}{\\frac{1-q1^2}{e1} + \\frac{1-q2^2}{e2}}$$";
        }

        // a: Half width of the contact area
        public final String cylinderCylinderHalfWidth() {
            // The cylinder half width takes a square root and divides by the line length l, where
            // the sphere forms take a cube root.
            return "$$a = 1.596*(\\frac{f*rho}{l*e})^\\frac{1}{2},  ";
        }

        // A: Contact area
        public final String cylinderCylinderContactArea() {
            return "A = 2*a*l$$";
        }

        // p middle
        public final String cylinderCylinderMeanPressure() {
            return "$$p_{middle} = \\frac{f}{a},  ";
        }

        // p max
        public final String cylinderCylinderMaxPressure() {
            // Max pressure is 4/PI times the mean. For example, a mean of 100 gives about 127.3.
            return "p_{max} = \\frac{4*p_{middle}}{PI}$$";
        }

        // delta: approach of the two bodies
        public final String cylinderCylinderApproach() {
            // The markup is split into two literals joined with +. Backslashes are doubled so the
            // renderer receives single ones.
            return "$$delta = 2*\\frac{f}{PI*l} * (\\frac{1-q1^2}{e1} * (\\log(2*\\frac{r1}{a}) + 0.407) + "
                    + "\\frac{1-q2^2}{e2} * (\\log(2*\\frac{r2}{a}) + 0.407))$$";
        }

        //--- Cylinder-Plane contact formula ---//
        /**
         * Returns all formula in sorted order
         * @return formula
         */
        public final String cylinderPlaneFormulas() {
            return cylinderPlaneRho() + cylinderPlaneModulus() + cylinderPlaneHalfWidth() +
                    cylinderPlaneContactArea() + cylinderPlaneMeanPressure() +
                    cylinderPlaneMaxPressure() + cylinderPlaneApproach();
        }

        // rho *
        public final String cylinderPlaneRho() {
            // Rho is taken directly as the cylinder radius r, with no reciprocal sum.
            return "$$rho = r,  ";
        }

        // e *
        public final String cylinderPlaneModulus() {
            return "E = \\frac{2}{\\frac{1-q1^2}{e1} + \\frac{1-q2^2}{e2}}$$";
        }

        // a: Half width of the contact area
        public final String cylinderPlaneHalfWidth() {
            return "$$a = 1.596*(\\frac{f*rho}{l*e})^\\frac{1}{2},  ";
        }

        // A: Contact area
        public final String cylinderPlaneContactArea() {
            return "A = 2*a*l$$";
        }

        // p middle
        public final String cylinderPlaneMeanPressure() {
            return "$$p_{middle} = \\frac{f}{a},  ";
        }

        // p max
        public final String cylinderPlaneMaxPressure() {
            return "p_{max} = \\frac{4*p_{middle}}{PI}$$";
        }

        // delta: approach of the two bodies
        public final String cylinderPlaneApproach() {
            return "$$delta = 2*\\frac{f}{PI*l} * (\\frac{1-q1^2}{e1} * (\\log(2*\\frac{r1}{a}) + 0.407) + "
                    + "\\frac{1-q2^2}{e2} + 0.407)$$";
        }

    }
}
