/*
 * Checks the timing of two line-4 trains using INFO log records whose message contains " llega a
 * la estacion " and whose two parameters are a train id and a station. For each arrival of "id004"
 * or "id004_2", it compares the record time with the prediction that train's previous arrival left
 * in simulation.lastArrivalTimes. The result is ANDed into simulation.sequenceOk, a new prediction
 * is stored and simulation.arrivalCount is incremented.
 */
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

class Line4ArrivalFilter implements Filter {
    /**
     * Shared simulation state that isLoggable both reads and writes; the filter keeps no state of
     * its own.
     */
    final MetroSimulation simulation;

    Line4ArrivalFilter(MetroSimulation simulation) {
        this.simulation = simulation;
    }


    @Override
    public boolean isLoggable(LogRecord record){

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id004")) {

                // Passes only within 90 ms of the prediction, so a prediction of 6100 accepts 6011
                // to 6189; once false, sequenceOk stays false.
                simulation.sequenceOk = simulation.sequenceOk &&
                        Math.abs(record.getMillis() - simulation.lastArrivalTimes[4] ) < 90L;

                if( record.getParameters()[1] == simulation.metro.getLineaMetro(4).getEstaciones().get(2) ){
                    simulation.lastArrivalTimes[4] = record.getMillis() + 1100L;
                }
                else {
                    simulation.lastArrivalTimes[4] = record.getMillis() + 400L;
                }
                simulation.arrivalCount++;


            }

        }

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id004_2")) {

                // Train "id004_2" is tracked in slot 0 and uses a 900 ms gap after station index
                // 2.
                simulation.sequenceOk = simulation.sequenceOk &&
                        Math.abs(record.getMillis() - simulation.lastArrivalTimes[0] ) < 90L;

                if( record.getParameters()[1] == simulation.metro.getLineaMetro(4).getEstaciones().get(2) ){
                    simulation.lastArrivalTimes[0] = record.getMillis() + 900L;
                }
                else {
                    simulation.lastArrivalTimes[0] = record.getMillis() + 400L;
                }
                simulation.arrivalCount++;

            }

        }

        // Return always true
        return true;
    }
}
