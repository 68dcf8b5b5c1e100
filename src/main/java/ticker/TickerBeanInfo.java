/*
 * Tells bean builder tools which Ticker properties to show. getPropertyDescriptors returns a bound
 * descriptor for each of eight properties, marking label, speed and squaredLeds as preferred and
 * groupSize and the two colours as expert.
 */
package ticker;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public
class TickerBeanInfo extends SimpleBeanInfo {

    public PropertyDescriptor[] getPropertyDescriptors() {

        // Sized to the eight descriptors below. If any constructor throws IntrospectionException,
        // the stack trace is printed and that slot and every later one stay null in the returned
        // array.
        PropertyDescriptor[] properties = new PropertyDescriptor[8];

        int index=0;

        try {
            // Each name resolves to the accessor pair on Ticker named after it, for example
            // groupSize to getGroupSize and setGroupSize. setBound matches the setters'
            // firePropertyChange calls.
            properties[index] = new PropertyDescriptor("groupSize", Ticker.class);
            properties[index].setExpert(true);
            properties[index].setBound(true);
            index++;
            properties[index] = new PropertyDescriptor("label", Ticker.class);
            properties[index].setPreferred(true);
            properties[index].setBound(true);
            index++;
            properties[index] = new PropertyDescriptor("ledDiameter", Ticker.class);
            properties[index].setBound(true);
            index++;
            properties[index] = new PropertyDescriptor("ledDistance", Ticker.class);
            properties[index].setBound(true);
            index++;
            properties[index] = new PropertyDescriptor("offColor", Ticker.class);
            properties[index].setExpert(true);
            properties[index].setBound(true);
            index++;
            properties[index] = new PropertyDescriptor("onColor", Ticker.class);
            properties[index].setExpert(true);
            properties[index].setBound(true);
            index++;
            properties[index] = new PropertyDescriptor("speed", Ticker.class);
            properties[index].setPreferred(true);
            properties[index].setBound(true);
            index++;
            properties[index] = new PropertyDescriptor("squaredLeds", Ticker.class);
            properties[index].setPreferred(true);
            properties[index].setBound(true);
        } catch (IntrospectionException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
