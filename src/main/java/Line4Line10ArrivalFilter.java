import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

class Line4Line10ArrivalFilter implements Filter {
    final MetroSimulation simulation;

    Line4Line10ArrivalFilter(MetroSimulation simulation) {
        this.simulation = simulation;
    }


    @Override
    public boolean isLoggable(LogRecord record){

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id004")) {

                // A previous arrival at 5000 at an ordinary station predicts 5400, so an arrival
                // from 5311 to 5489 passes.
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


            if( record.getParameters()[0].equals("id0010_2")) {

                simulation.sequenceOk = simulation.sequenceOk &&
                        Math.abs(record.getMillis() - simulation.lastArrivalTimes[0] ) < 90L;

                if( record.getParameters()[1] == simulation.metro.getLineaMetro(10).getEstaciones().get(3) ){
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
